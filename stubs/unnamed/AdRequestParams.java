// Stand-in for the AdMob SDK's ad request, which is not to be had here (see AdMobInterstitial).
package unnamed;

public class AdRequestParams {

    public static class Builder {
        public AdRequestParams build() {
            return new AdRequestParams();
        }
    }
}
