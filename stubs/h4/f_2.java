// Stand-in for the Mobile Ads AdRequest.Builder (an ad service, not served here).
package h4;

public final class f_2 {
    /** build */
    public g_2 c() {
        return new g_2();
    }
}
