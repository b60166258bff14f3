/*
 * Plays whole deliveries through Game, which presses keys on the headless canvas, and checks
 * ball's fields between steps. Each test opens a fresh match with Game.playing, where 2 makes the
 * player the bowler who sets the marker and the meter, and 1 the batsman facing the computer's
 * deliveries. Game.dead waits for state 6 or 9, after end_ball has settled the count, the extras
 * and the wickets.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The delivery: the marker, the meter, the flight, and what a missed ball meets. */
class BallTest {

	@Test
	void aLegalBallPitchesOnTheMarkerAndCounts() {
		Game game = Game.playing(2);
		ball b = game.ball();
		game.key('5');
		assertEquals(1, b.ball_state);
		game.screen.keyPressed('6');
		game.pause(300);
		game.screen.keyReleased('6');
		// set_ball_pitch puts the player's marker at x 65, so holding 6 must have moved it right,
		// and it must not move once the key is released.
		int x = b.ball_pitch_x;
		assertTrue(x > 65);
		game.pause(200);
		assertEquals(x, b.ball_pitch_x);
		game.key('5');
		// Launching at force 5 starts the run-up (state 3).
		game.waitFor(() -> b.ball_state == 2 && b.force == 5, 5000);
		game.screen.keyPressed('5');
		assertFalse(b.no_ball);
		assertEquals(3, b.ball_state);
		// State 5 begins when step reaches n4, where shadow_x = rel_x + (ball_pitch_x - rel_x) *
		// n4 / n4 lands exactly on the pitch.
		game.waitFor(() -> b.ball_state == 5, 5000);
		assertEquals(x, b.shadow_x);
		assertEquals(b.ball_pitch_y, b.shadow_y);
		game.dead();
		assertEquals(1, ball.ball_cnt);
		assertEquals(0, game.screen.total_team1_extras);
	}

	@Test
	void aNoBallGivesAnExtraAndAFreeHitThatCannotDismiss() {
		Game game = Game.playing(2);
		ball b = game.ball();
		game.bowl(9);
		assertTrue(b.no_ball);
		assertEquals(3, b.umpire_state);
		game.dead();
		// A no ball adds an extra but no legal ball, and sets the free hit for the next delivery.
		assertEquals(1, game.screen.total_team1_extras);
		assertEquals(0, ball.ball_cnt);
		assertTrue(b.freehit);
		assertTrue(b.freehit_restriction);

		// set_ball_pitch copies freehit into free, and end_ball then clears freehit.
		game.bowl(5);
		game.dead();
		assertEquals(1, ball.ball_cnt);
		assertEquals(0, game.screen.wickets);
		assertFalse(b.freehit);
	}

	@Test
	void theMarkerAndTheSwingStayInBounds() {
		Game game = Game.playing(2);
		ball b = game.ball();
		game.key('5');
		// 1200 ms drives the marker into its clamp at MARK_L..MARK_R and MARK_T..MARK_B.
		hold(game, '4');
		assertEquals(ball.MARK_L, b.ball_pitch_x);
		hold(game, '2');
		assertEquals(ball.MARK_T, b.ball_pitch_y);
		hold(game, '8');
		assertEquals(ball.MARK_B, b.ball_pitch_y);
		game.key('5');
		game.waitFor(() -> b.ball_state == 2, 5000);
		game.keys("666666");
		assertEquals(2, b.swing);
		game.keys("4444444");
		assertEquals(-2, b.swing);

		// the meter keeps its own course while 6 is held and while 4 is pressed and let go
		last = b.force;
		game.screen.keyPressed('6');
		meter(game, 1600);
		game.screen.keyReleased('6');
		for (int i = 0; i < 4; i++) {
			game.screen.keyPressed('4');
			meter(game, 150);
			game.screen.keyReleased('4');
			meter(game, 250);
		}
		assertEquals(-2, b.swing);
		assertTrue(steps > 20, steps + " steps");
	}

	/**
	 * These persist across meter calls; course 0 means no direction seen yet.
	 */
	private int last, course, steps;

	/** Follows the force meter for ms: one unit a step, within 1..9, turning only at 1 and 9. */
	private void meter(Game game, long ms) {
		ball b = game.ball();
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; game.pause(2)) {
			int f = b.force, step = f - last;
			if (step == 0)
				continue;
			assertEquals(1, Math.abs(step), "meter from " + last + " to " + f);
			assertTrue(f >= 1 && f <= 9, "meter at " + f);
			// A change of direction is allowed only where update reverses force_dir, at 9 or at 1.
			if (course != 0 && step != course)
				assertTrue(last == 1 || last == 9, "meter turned at " + last);
			course = step;
			last = f;
			steps++;
		}
	}

	private void hold(Game game, int key) {
		game.screen.keyPressed(key);
		game.pause(1200);
		game.screen.keyReleased(key);
	}

	@Test
	void aMissedBallIsBowledLegBeforeOrTakenByTheKeeper() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		screen.hint = false;
		ball b = game.ball();
		int pad = game.screen.bt.bat_line();

		// Pitches on the stumps' edge (61..70) away from bat_line, e.g. pad 72 gives 61, 11 pixels
		// off, so at_bat finds the stumps without the pad.
		game.delivery(pad > 66 ? 61 : 70, 50);
		game.dead();
		assertTrue(b.bowled);
		assertEquals(1, cricketcanvas.out_nature[0]);
		assertEquals("BOWLED", screen.out_detail);
		assertEquals(1, screen.wickets);
		assertEquals(1, cricketcanvas.bowler_wickets[screen.curr_bowler]);

		game.delivery(pad, 50);
		game.dead();
		assertEquals(2, cricketcanvas.out_nature[2]);
		assertEquals(2, screen.wickets);

		// MARK_L is wide of both the stumps and the pad, so the ball goes on to the keeper, who
		// dives.
		game.delivery(ball.MARK_L, 50);
		game.waitFor(() -> b.ball_state == 7, 5000);
		game.dead();
		assertEquals(9, screen.kp.type);
		assertEquals(2, screen.wickets);
		assertEquals(3, ball.ball_cnt);

		// none of these dismisses on a free hit
		b.freehit = true;
		game.delivery(pad, 50);
		game.dead();
		assertEquals(2, screen.wickets);
		assertFalse(b.freehit);
	}
}
