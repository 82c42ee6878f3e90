// Stand-in for the Mobile Ads LoadAdError (an ad service, not served here).
package h4;

public final class m_2 {
    private final int code;
    private final String message;

    public m_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
