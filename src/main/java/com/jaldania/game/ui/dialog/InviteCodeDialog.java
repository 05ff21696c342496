/*
 * Dialog for entering and redeeming an invite code. The code lives in the package-private
 * inviteCode field: the input button's listener and its InviteCodeInputCallback write it, and
 * showCode displays it. RedeemCodeListener receives this dialog. Showing the dialog only refreshes
 * the code label, so a code entered earlier stays until it is replaced.
 */
package com.jaldania.game.ui.dialog;

import com.jaldania.game.PlatformBridge;
import com.jaldania.game.data.TextRes;
import com.jaldania.game.ui.BaseScreen;
import com.uwsoft.editor.renderer.actor.CompositeItem;
import com.uwsoft.editor.renderer.actor.LabelItem;
import com.uwsoft.editor.renderer.script.SimpleButtonScript;

/**
 * Invite code: entered through the platform's input dialog, then sent for redemption.
 */
public class InviteCodeDialog extends BaseScreen implements PlatformBridge {
	/**
	 * Starts empty so showCode shows the hint. It is package-private because the input callback
	 * writes it.
	 */
	String inviteCode = "";
	private LabelItem codeLabel;

	public InviteCodeDialog() {
		loadLayout("dlg_invitecode");
	}

	/** Shows the code, or the input hint while there is none. */
	void showCode() {
		// An empty string, including one the player confirmed empty in the input dialog, falls
		// back to text 198.
		codeLabel.setText(inviteCode.isEmpty() ? TextRes.get(198) : inviteCode);
	}

	@Override
	public void playShowAnim() {
		showCode();
	}

	@Override
	public void act(float delta) {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void init(CompositeItem item) {
		CompositeItem root = item.getCompositeById("main");
		codeLabel = root.getLabelById("lb_code");
		CompositeItem inputButton = root.getCompositeById("btn_input");
		CompositeItem redeemButton = root.getCompositeById("btn_redeem");
		CompositeItem closeButton = root.getCompositeById("btn_close");
		// Only redeem and close get captions here; the input button's look comes from the layout.
		redeemButton.getLabelById("text").setText(TextRes.get(36));
		closeButton.getLabelById("text").setText(TextRes.get(10));
		inputButton.addScript(new SimpleButtonScript());
		redeemButton.addScript(new SimpleButtonScript());
		closeButton.addScript(new SimpleButtonScript());
		inputButton.addListener(new InviteCodeInputListener(this));
		redeemButton.addListener(new RedeemCodeListener(this));
		// Close uses the shared CloseDialogListener, which takes no reference to this dialog.
		closeButton.addListener(new CloseDialogListener());
	}
}
