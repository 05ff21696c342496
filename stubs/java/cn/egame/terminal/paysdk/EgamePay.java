// Stand-in for the Egame payment SDK (cn.egame.terminal.paysdk.EgamePay): nothing is charged.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import java.util.Map;

public class EgamePay {
	// Error code reported when a payment is not made.
	static final int ERROR_UNPAID = -1;
	private static boolean paid;

	/**
	 * Test-only: makes pay answer success (true) or unpaid (false, the default).
	 */
	public static void setPaid(boolean p) {
		paid = p;
	}

	public static void init(Activity activity) {
		// Nothing to set up.
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		if (paid)
			listener.paySuccess(params);
		else
			listener.payFailed(params, ERROR_UNPAID);
	}

	public static void moreGame(Activity activity) {
		Toast.makeText(activity, "更多游戏", Toast.LENGTH_SHORT).show();
	}

	// Confirm dialog: the positive button exits, the negative one cancels.
	public static void exit(Activity activity, EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏？").setCancelable(false)
				.setPositiveButton("退出", (dialog, which) -> listener.exit())
				.setNegativeButton("取消", (dialog, which) -> listener.cancel()).show();
	}
}
