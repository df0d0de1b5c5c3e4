/*
 * Base for network test fragments: it holds network, size and bridge-view fields for subclasses to
 * fill, each exposed by a getter, and stores a reset listener.
 */
package ad.helper.openbidding.initialize.testtool.view.network;

import ad.helper.openbidding.initialize.testtool.model.network.ResetListener;

import android.view.View;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    protected View bridgeView;
    protected String adNetwork;
    protected String size;

    private ResetListener mResetListener;

    /**
     * The layout id goes to Fragment, whose default onCreateView inflates it.
     */
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public BaseFragment() {
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public View getBridgeView() {
        return bridgeView;
    }

    public String getSize() {
        return size;
    }

    public void setResetListener(ResetListener listener) {
        this.mResetListener = listener;
    }

}
