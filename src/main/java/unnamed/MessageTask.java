/*
 * Logs a single message, fixed at construction, on a background thread; the arguments passed to
 * execute are ignored.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

/** Logs its message off the main thread. */
public class MessageTask extends AsyncTask<String, Void, Void> {
    private final String message;

    public MessageTask(String message) {
        this.message = message;
    }

    @Override
    protected Void doInBackground(String... args) {
        // Uses the message field, not args.
        Log.i("MessageTask", message);
        return null;
    }
}
