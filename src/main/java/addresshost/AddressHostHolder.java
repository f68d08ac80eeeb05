/*
 * Declares what a container can ask of the page that holds it: the activity and fragment manager,
 * opening the address picker, and reports of changed or reset addresses and of the backup switch's
 * outcome.
 */
package addresshost;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sdk.address.commute.container.BaseAddressContainer;

/**
 * What the address page does for the containers it holds.
 */
public class AddressHostHolder {

    public interface AddressHost {
        FragmentActivity getActivity();

        FragmentManager getSupportFragmentManager();

        /** Opens the page that picks an address; its result comes back through onActivityResult. */
        void open(boolean cancelable);

        void notifyAddressChanged();

        void notifyAddressReset();

        void onBackupSwitchChanged(BaseAddressContainer container, boolean success);
    }
}
