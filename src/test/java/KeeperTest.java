import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The keeper and the fielders: the fields, the chase, catches, boundaries and run outs. */
class KeeperTest {

	@Test
	void aHitIntoTheFieldBringsARunAndTheFieldersReturn() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		ball b = game.ball();
		screen.hint = true;
		screen.kp.set_fielders(3);
		game.delivery(55, 50);
		assertEquals(4, b.shots);
		// the cut, of the same line: a hit along the ground that the deep field stops
		game.shot('1', 4);
		game.waitFor(() -> b.ball_state == 10, 5000);
		// 5 runs
		game.key('5');
		game.waitFor(() -> b.ball_state == 11, 10000);
		game.waitFor(() -> b.ball_state == 12, 5000);
		game.dead();
		assertEquals(1, screen.total_team1_runs);
		assertEquals(0, screen.wickets);
		// the strike changes on an odd number of runs
		assertEquals(screen.one, screen.curr_number);
	}

	@Test
	void aLoftedHitToAFielderIsCaught() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		screen.hint = true;
		// a man close in on the line of the advance off drive
		screen.kp.field_x[0][0] = 415;
		screen.kp.field_y[0][0] = 471;
		game.delivery(55, 44);
		game.shot('7', 4);
		game.dead();
		assertEquals(4, cricketcanvas.out_nature[0]);
		assertEquals("CAUGHT", screen.out_detail);
		assertEquals(1, cricketcanvas.bowler_wickets[screen.curr_bowler]);
		assertEquals(0, screen.total_team1_runs);

		// not off a free hit
		game.ball().freehit = true;
		game.delivery(55, 44);
		game.shot('7', 4);
		game.waitFor(() -> game.ball().ball_state == 11, 5000);
		assertEquals(1, screen.wickets);
	}

	@Test
	void theFourFieldsDiffer() {
		Game game = Game.playing(2);
		cricketcanvas screen = game.screen;
		ball.overs = 1;
		game.key(Game.RSK);
		assertEquals("options", screen.current_title);
		game.key('5');
		assertEquals("field_setting_menu", screen.current_title);
		String[] fields = new String[4];
		for (int f = 0; f < 4; f++) {
			int near = 0, deep = 0;
			StringBuilder all = new StringBuilder();
			for (int i = 0; i < 9; i++) {
				int d = game.ball().dist(screen.kp.fielder_x[i], screen.kp.fielder_y[i], 448, 448);
				if (d < 120)
					near++;
				if (d > 300)
					deep++;
				all.append(screen.kp.fielder_x[i]).append(',').append(screen.kp.fielder_y[i]).append(' ');
			}
			fields[f] = all.toString();
			if (f < 2)
				assertTrue(near >= 3, "aggressive field " + f);
			else
				assertTrue(deep >= 6, "defensive field " + f);
			game.key('6');
		}
		assertEquals(4, new java.util.HashSet<>(java.util.Arrays.asList(fields)).size());
	}

	@Test
	void overTheRopeIsFourAlongTheGroundAndSixInTheAir() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		ball b = game.ball();
		rolling(game, 0);
		assertTrue(b.four);
		assertEquals(4, screen.total_team1_runs);
		rolling(game, 12);
		assertTrue(b.six);
		assertEquals(10, screen.total_team1_runs);
	}

	// a ball struck towards the bowler's end from 20 short of the boundary, in the air or not
	private void rolling(Game game, int up) {
		game.nextBall();
		ball b = game.ball();
		game.waitFor(() -> b.ball_state >= 3, 5000);
		b.ball_state = 0;
		b.fx = 448 << 4;
		b.fy = (448 + ball.BOUNDARY - 20) << 4;
		b.fh = up << 4;
		b.vx = 0;
		b.vy = 10 << 4;
		b.vz = up << 4;
		b.bounced = up == 0;
		b.ball_state = 10;
		game.dead();
	}

	@Test
	void aRunOutOnlyWhenTheRunnersAreNotSafe() {
		Game game = Game.playing(1);
		cricketcanvas screen = game.screen;
		ball b = game.ball();
		thrown(game, true);
		assertEquals(3, cricketcanvas.out_nature[1]);
		assertEquals("RUN OUT", screen.out_detail);
		assertEquals(1, screen.wickets);
		assertEquals(0, cricketcanvas.bowler_wickets[screen.curr_bowler]);
		thrown(game, false);
		assertEquals(1, screen.wickets);
		assertFalse(b.out);
	}

	// a throw about to reach the stumps, with the batsmen running or at their creases
	private void thrown(Game game, boolean running) {
		game.nextBall();
		ball b = game.ball();
		game.waitFor(() -> b.ball_state >= 3, 5000);
		b.ball_state = 0;
		b.fx = (ball.STUMPS_FX - 100) << 4;
		b.fy = ball.STUMPS_FY << 4;
		b.vx = 24 << 4;
		b.vy = 0;
		game.screen.take_run = running;
		game.screen.safe = !running;
		b.ball_state = 12;
		game.dead();
	}
}
