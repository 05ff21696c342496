// Stand-in for the Egame payment SDK's exit dialog listener (cn.egame.terminal.paysdk).
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void cancel();

	void exit();
}
