// Stand-in for the AdMob ad request: no ad server is reachable here, so a request carries nothing.
package admob;

public class AdRequest {

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
