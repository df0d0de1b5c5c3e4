/*
 * Holds three feature flags parsed from the server's authorization response; each starts false and
 * is filled through its setter, and toString prints all three for logging.
 */
package ad.helper.openbidding.initialize;

public class AuthData {
    private boolean preload;
    /**
     * Filled from the response key testtool rather than tools.
     */
    private boolean tools;
    private boolean arpm;

    @Override
    public String toString() {
        return "AuthData{" +
                "preload=" + preload +
                ", tools=" + tools +
                ", arpm=" + arpm +
                '}';
    }

    public boolean isArpm() {
        return arpm;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isTools() {
        return tools;
    }

    public void setArpm(boolean arpm) {
        this.arpm = arpm;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setTools(boolean tools) {
        this.tools = tools;
    }
}
