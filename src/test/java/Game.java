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

	/** On the game screen of a 5 over match, batting (ai 1) or bowling (ai 2). */
	static Game playing(int ai) {
		Game game = atMenu();
		game.quickGame(0, ai);
		return game;
	}

	ball ball() {
		return screen.b;
	}

	/** 5, once the last ball and its banners are done. */
	void nextBall() {
		ready();
		key('5');
	}

	/** Waits for the last ball and its banners to be done. */
	void ready() {
		waitFor(() -> {
			if (screen.flash_ctr > 0)
				screen.keyPressed('5');
			ball b = ball();
			return (b.ball_state == 0 || b.ball_state == 6 || b.ball_state == 9) && b.end_step == 0
					&& !b.four && !b.six && !b.out && !b.duck && !b.over_end;
		}, 10000);
	}

	/** The computer's next delivery (ai 1), no swing, pitched at x on the given length (y). */
	void delivery(int x, int y) {
		nextBall();
		ball b = ball();
		b.ball_pitch_x = x;
		b.ball_pitch_y = y;
		b.swing = 0;
		b.force = 5;
		b.set_line();
	}

	/** Shot key k while the ball comes, with the given frames still to come. */
	void shot(int k, int remaining) {
		ball b = ball();
		waitFor(() -> (b.ball_state == 4 || b.ball_state == 5) && b.remaining() <= remaining, 10000);
		screen.keyPressed(k);
		screen.keyReleased(k);
	}

	/** The player's delivery (ai 2): the marker as it is, launched at the given force. */
	void bowl(int force) {
		nextBall();
		ball b = ball();
		key('5');
		waitFor(() -> b.ball_state == 2 && b.force == force, 10000);
		screen.keyPressed('5');
	}

	/** Waits for the ball to be dead, and for the pass that ended it (end_ball) to be done. */
	void dead() {
		waitFor(() -> ball().ball_state == 6 || ball().ball_state == 9, 10000);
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

	/** Waits for the condition, then for the game's pass that met it to be done. */
	void waitFor(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out on " + midlet.screentype + " / " + screen.current_title
						+ " / ball state " + screen.b.ball_state);
			pause(2);
		}
		pause(20);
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
