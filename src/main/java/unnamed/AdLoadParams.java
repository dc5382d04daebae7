package unnamed;

import android.view.ViewGroup;

/**
 * Parameters of one ad load: the container the ad is shown in.
 */
public class AdLoadParams {
    private final ViewGroup container;

    public AdLoadParams(ViewGroup container) {
        this.container = container;
    }

    /** The container the ad view goes into. */
    public ViewGroup getContainer() {
        return container;
    }
}
