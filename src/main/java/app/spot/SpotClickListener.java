/*
 * Opens the adapter's report dialog when a network is available; otherwise it shows a short toast
 * asking for a connection.
 */
package app.spot;

import android.view.View;
import android.widget.Toast;

public final class SpotClickListener implements View.OnClickListener {
    public final SpotAdapter adapter;

    public SpotClickListener(SpotAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        if (SpotAdapter.isNetworkAvailable(adapter)) {
            adapter.getReportDialog().show();
        } else {
            Toast.makeText(adapter.context, "We need network connection to proceed!", Toast.LENGTH_SHORT).show();
        }
    }
}
