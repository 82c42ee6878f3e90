// Stand-in for the Mobile Ads AdListener (an ad service, not served here): the banner's callbacks.
package h4;

public abstract class b_2 {
    /** closed */
    public void e() {
    }

    /** failed to load */
    public void f(m_2 error) {
    }

    /** loaded */
    public void h() {
    }

    /** opened */
    public void i() {
    }

    /** clicked */
    public void z() {
    }
}
