// Stand-in for the Mobile Ads AdRequest (an ad service, not served here).
package h4;

public final class g_2 {
}
