import java.util.Random;
import java.util.function.BooleanSupplier;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator, headless and in the test's JVM, and plays it through the
 * canvas's own key handlers.
 */
class Game {
	static final int LSK = -6, RSK = -7;
	final cricket midlet;
	final cricketcanvas screen;

	private Game(cricket midlet) {
		this.midlet = midlet;
		this.screen = midlet.screen;
	}

	/** A new MIDlet, past its logo, at ACTIVATE SOUND? */
	static Game start() {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "--propertiesjad",
				"target/cricket.jad", "cricket" });
		Game game = new Game((cricket) MIDletBridge.getCurrentMIDlet());
		game.waitFor(() -> game.midlet.screentype.equals("sound"), 20000);
		return game;
	}

	/** Started with sound off, on the main menu. */
	static Game atMenu() {
		Game game = start();
		game.key(RSK);
		game.key('5');
		return game;
	}

	void key(int code) {
		screen.keyPressed(code);
		pause(30);
		screen.keyReleased(code);
		pause(60);
	}

	void keys(String codes) {
		for (char c : codes.toCharArray())
			key(c);
	}

	void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	void waitFor(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out on " + midlet.screentype + " / " + screen.current_title
						+ " / ball state " + screen.b.ball_state);
			pause(10);
		}
	}

	String screen() {
		return midlet.screentype;
	}

	/** A toss that the player wins (true) or loses. */
	void toss(boolean win) {
		for (int seed = 0;; seed++) {
			if ((Math.abs(new Random(seed).nextInt() % 20) > 15) == win) {
				screen.rnd = new Random(seed);
				return;
			}
		}
	}

	/**
	 * Quick Game from the main menu: India against Sri Lanka, the overs' item, the toss won and the
	 * player batting (ai 1) or bowling (ai 2); ends on the game screen.
	 */
	void quickGame(int oversItem, int ai) {
		key('5');
		key('5');
		key('5');
		for (int i = 0; i < oversItem; i++)
			key('8');
		key('5');
		toss(true);
		key('5');
		if (ai == 2)
			key('8');
		key('5');
		waitFor(() -> screen().equals("canvas"), 2000);
	}
}
