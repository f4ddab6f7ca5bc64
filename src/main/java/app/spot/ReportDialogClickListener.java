/*
 * Handles taps in SpotAdapter's report dialogs. Actions 0 and 1 both close the report dialog and,
 * when SpotAdapter.isNetworkAvailable allows it, open the follow-up dialog, while action 2 closes
 * that follow-up dialog. The host is stored as Object and cast to SpotAdapter on each click.
 */
package app.spot;

import android.view.View;
import android.widget.Toast;

public final class ReportDialogClickListener implements View.OnClickListener {

    public final int action;
    public final Object host;



    @Override
    public final void onClick(View view) {

        switch (action){

            // The report dialog is cancelled before the network check, so an offline tap closes it
            // and leaves only a toast, shown through the adapter's context.
            case 0:

                ((SpotAdapter) host ).getReportDialog().cancel();

                if (SpotAdapter.isNetworkAvailable((SpotAdapter) host)) {
                    ((SpotAdapter) host ).getAfterReportDialog().show();
                } else {
                    Toast.makeText(((SpotAdapter) host ).context, "We need network connection to proceed!", Toast.LENGTH_SHORT).show();
                }

                break;

            case 1:

                ((SpotAdapter) host ).getReportDialog().cancel();

                if (SpotAdapter.isNetworkAvailable((SpotAdapter) host)) {
                    ((SpotAdapter) host ).getAfterReportDialog().show();
                } else {
                    Toast.makeText(((SpotAdapter) host ).context, "We need network connection to proceed!", Toast.LENGTH_SHORT).show();
                }

                break;

            case 2:

                ((SpotAdapter) host ).getAfterReportDialog().cancel();

                break;

            default:
                // Any action outside 0 to 2 throws a NullPointerException at click time.
                throw null;

        }


    }

    public ReportDialogClickListener(int action, Object host){
        this.action = action;
        this.host = host;
    }
}
