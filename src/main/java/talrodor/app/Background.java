/*
 * Shows the background layout as a splash screen, then after six seconds finishes itself and
 * starts MainActivity, keeping the Handler in a field so onDestroy can cancel that delayed start.
 */
package talrodor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class Background extends Activity {
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background);

		handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {

				Background.this.finish();
				Intent i = new Intent(Background.this, MainActivity.class);
				startActivity(i);

			}
		}
		, 6000);

    }

    @Override
    protected void onDestroy() {
        // Leaving within the six seconds drops the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
