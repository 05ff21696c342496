// Stand-in for the Umeng game analytics library (com.umeng.analytics.game.a): calls are only
// recorded and logged.
package com.umeng.analytics.game;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class a {
	/** Every call in order, as "name(arg, arg)"; a Context is written as "context". */
	public static final List<String> calls = new CopyOnWriteArrayList<String>();

	private static void record(String name, Object... args) {
		StringBuilder sb = new StringBuilder(name).append('(');
		for (int i = 0; i < args.length; i++) {
			if (i > 0)
				sb.append(", ");
			sb.append(args[i]);
		}
		String call = sb.append(')').toString();
		calls.add(call);
		System.out.println("umeng: " + call);
	}

	public static void a(boolean enabled) {
		record("a", enabled);
	}

	public static void c(Context context) {
		record("c", "context");
	}

	public static void a(double coinAmount, int source) {
		record("a", coinAmount, source);
	}

	public static void a(String item, int amount, double price, int source) {
		record("a", item, amount, price, source);
	}

	public static void a(String item, int amount, double price) {
		record("a", item, amount, price);
	}

	public static void c(String level) {
		record("c", level);
	}

	public static void b(String level) {
		record("b", level);
	}

	public static void a(Context context, String eventName) {
		record("a", "context", eventName);
	}

	public static void a(Context context) {
		record("a", "context");
	}

	public static void b(Context context) {
		record("b", "context");
	}

	public static void a(double cash, double coinAmount, int source) {
		record("a", cash, coinAmount, source);
	}

	public static void a(double cash, String item, int amount, double price, int source) {
		record("a", cash, item, amount, price, source);
	}

	public static void a(int level) {
		record("a", level);
	}

	public static void a(String level) {
		record("a", level);
	}

	public static void b(String item, int amount, double price) {
		record("b", item, amount, price);
	}
}
