import java.util.Random;

/**
 * The delivery: the pitching marker, the meter, the bowler's run-up, the ball on its way to the
 * batsman and into the field, and the score, the over, the innings and the match that it ends.
 * Up to the bat the ball is in view coordinates (the 128 x 128 near view), after the hit in field
 * coordinates (a square of 7 x 7 blocks of 128, the near view being block 3,3).
 */
class ball {
	cricketcanvas ch;
	Random rnd = new Random();

	static byte ball_cnt;		// legal balls of the current over
	static short overs;			// completed overs of the innings

	byte ball_state;
	boolean active;
	int x, y, shadow_x, shadow_y;
	int screen_x, screen_y, block_x, block_y, x_offset, y_offset;
	int ball_pitch_x, ball_pitch_y;
	byte mark_ctr;
	boolean move_marker;
	byte marker_side;
	byte swing, swing_dir;
	boolean swinging;
	byte force, force_dir;		// force_dir: the meter's own course, +1 or -1
	boolean no_ball, freehit, freehit_restriction;
	byte umpire_state;
	byte bowler_type;
	int baller_xpos, baller_ypos;
	byte frame;
	byte[] curr_frames, curr_x, curr_y;
	// bowler.png: six frames of 16 x 36 side by side
	byte[] bowling_x = { 0, 16, 32, 48, 64, 80 };
	byte[] bowling_y = { 0, 0, 0, 0, 0, 0 };
	byte[] bowling_w = { 16, 16, 16, 16, 16, 16 };
	byte[] bowling_h = { 36, 36, 36, 36, 36, 36 };
	byte shots;
	boolean pann_start, show_ball, show_ball1;
	boolean bowled, four, six, out, duck, over_end, pop_up, single_ball_mess;

	// run-up of the pace bowler (type 0) and of the spinner (type 1)
	byte[][] run_frames = { { 0, 1, 2, 3, 4, 5, 5 }, { 2, 3, 4, 5 } };
	byte[][] run_x = { { -6, -5, -4, -3, -2, -1, 0 }, { -3, -2, -1, 0 } };
	byte[][] run_y = { { 40, 32, 24, 16, 8, 2, 0 }, { 18, 10, 4, 0 } };

	static final int BAT_Y = 38;						// the crease at the batsman's end
	static final int STUMPS_L = 61, STUMPS_R = 70;		// the stumps' line in the near view
	static final int MARK_L = 52, MARK_R = 78, MARK_T = 42, MARK_B = 58;	// the marker's bounds
	static final int FIELD_C = 448, BOUNDARY = 430;		// field centre and boundary radius
	static final int STUMPS_FX = 450, STUMPS_FY = 420;	// batsman's stumps in field coordinates

	int rel_x, rel_y;			// release point
	int dev;					// swing or spin off the pitch, in pixels at the bat
	int n4, n5, step;			// frames to the pitch, from the pitch to the bat, frame counter
	int wait;
	int fx, fy, fh, vx, vy, vz;	// field position, height and speed, 16 to the unit
	boolean bounced;
	boolean free;				// this delivery cannot dismiss but by a run out
	byte end_step;				// 1 the end of the over waits for the banners, 2 it is shown

	public ball(cricketcanvas ch) {
		this.ch = ch;
		set_bowler(0);
	}

	private int rand(int n) {
		return Math.abs(rnd.nextInt() % n);
	}

	public void set_bowler(int type) {
		bowler_type = (byte) type;
		curr_frames = run_frames[type];
		curr_x = run_x[type];
		curr_y = run_y[type];
	}

	public void init(int ix, int iy) {
		rel_x = ix;
		rel_y = iy;
		x = shadow_x = ix;
		y = shadow_y = iy;
		active = true;
		frame = -1;
		if (ch.bowler_hand == cricketcanvas.RIGHT_BOWL)
			baller_xpos = ix - bowling_w[0] / 2;
		else
			baller_xpos = ch.width - ix - bowling_w[0] / 2;
		baller_ypos = iy - 6;
		mark_ctr = 0;
		move_marker = false;
		marker_side = 0;
		swinging = false;
		no_ball = false;
		umpire_state = 0;
		pann_start = false;
		show_ball1 = false;
		bowled = false;
		bounced = false;
		end_step = 0;
		wait = 0;
		ch.runs_taken = 0;
		ch.take_run = false;
		ch.go_back = false;
		ch.safe = true;
		cricketcanvas.player1_y = cricketcanvas.start_y;
		cricketcanvas.player2_y = cricketcanvas.end_y;
	}

	// the pitching point: the computer's choice when it bowls, the middle of the pitch for the
	// player to move
	public void set_ball_pitch() {
		ball_state = 1;
		mark_ctr = 0;
		wait = 0;
		free = freehit;
		ch.getteamplayers(ch.team[ch.ai == cricketcanvas.AI_BOWLING ? ch.opp_team : ch.your_team]);
		if (ch.ai == cricketcanvas.AI_BOWLING) {
			if (bowler_type == 1) {
				ball_pitch_x = 59 + rand(11);
				ball_pitch_y = MARK_T + 2 + rand(11);
				force = (byte) (3 + rand(3));
				swing = 0;
			} else {
				ball_pitch_x = 56 + rand(17);
				ball_pitch_y = MARK_T + 4 + rand(13);
				force = (byte) (4 + rand(4));
				swing = (byte) (rand(5) - 2);
			}
			set_line();
		} else {
			ball_pitch_x = 65;
			ball_pitch_y = 50;
			mark_ctr = 6;
		}
	}

	// how far the ball moves off the pitch, and the key that suits it
	void set_line() {
		byte kind = cricketcanvas.spinner[ch.curr_bowler];
		int leg = (ch.batsmen_hand == cricketcanvas.RIGHT_BAT) ? 1 : -1;
		if (kind == cricketcanvas.FTOS || kind == cricketcanvas.PTOS)
			dev = leg * (3 + rand(3));
		else if (kind == cricketcanvas.FTLS || kind == cricketcanvas.PTLS)
			dev = -leg * (3 + rand(3));
		else
			dev = swing * 2;
		int off = (line() - 65) * -leg;
		int col = off > 5 ? 1 : (off < -5 ? 3 : 2);
		int len = ball_pitch_y - BAT_Y;
		int row = len > 14 ? 0 : (len >= 9 ? 1 : 2);
		shots = (byte) (row * 3 + col);
	}

	// where the ball crosses the crease at the batsman's end
	int line() {
		return ball_pitch_x + dev;
	}

	// frames left before the ball reaches the bat
	int remaining() {
		if (ball_state == 4)
			return n4 - step + n5;
		if (ball_state == 5)
			return n5 - step;
		return 0;
	}

	// starts the bowler's run-up
	public void set_frames() {
		if (ch.ai == cricketcanvas.AI_BATTING)
			set_line();
		ball_state = 3;
		frame = 0;
		wait = 0;
		int t = 30 - 2 * force;
		n4 = Math.max(1, t * (rel_y - ball_pitch_y) / (rel_y - BAT_Y));
		n5 = Math.max(1, t - n4);
	}

	public void update() {
		show_ball = !show_ball;
		if (ball_state == 1) {
			if (ch.ai == cricketcanvas.AI_BATTING) {
				if (mark_ctr < 7) {
					if (move_marker) {
						if (marker_side == 1 && ball_pitch_x > MARK_L)
							ball_pitch_x--;
						if (marker_side == 3 && ball_pitch_x < MARK_R)
							ball_pitch_x++;
						if (marker_side == 2 && ball_pitch_y > MARK_T)
							ball_pitch_y--;
						if (marker_side == 4 && ball_pitch_y < MARK_B)
							ball_pitch_y++;
					}
					return;
				}
			} else if (mark_ctr < 8) {
				mark_ctr++;
				return;
			}
			// the locked marker flashes, then the meter (player) or the run-up (computer)
			mark_ctr = (byte) (7 + wait % 2);
			if (++wait > 8) {
				if (ch.ai == cricketcanvas.AI_BATTING) {
					ball_state = 2;
					force = 0;
					force_dir = 1;
				} else
					set_frames();
			}
		} else if (ball_state == 2) {
			if (++wait % 2 == 0) {
				if (force >= 9)
					force_dir = -1;
				else if (force <= 1)
					force_dir = 1;
				force += force_dir;
			}
		} else if (ball_state == 3) {
			if (++wait % 2 == 0) {
				if (frame < curr_frames.length - 1)
					frame++;
				else {
					ball_state = 4;
					step = 0;
				}
			}
		} else if (ball_state == 4) {
			step++;
			shadow_x = rel_x + (ball_pitch_x - rel_x) * step / n4;
			shadow_y = rel_y + (ball_pitch_y - rel_y) * step / n4;
			x = shadow_x;
			y = shadow_y - 12 * (n4 - step) / n4;
			if (step >= n4) {
				ball_state = 5;
				step = 0;
			}
		} else if (ball_state == 5) {
			step++;
			shadow_x = ball_pitch_x + dev * step * step / (n5 * n5);
			shadow_y = ball_pitch_y + (BAT_Y - ball_pitch_y) * step / n5;
			x = shadow_x;
			y = shadow_y - 24 * step * (n5 - step) / (n5 * n5);
			if (step >= n5)
				at_bat();
		} else if (ball_state == 7) {
			// past the bat, on to the keeper
			shadow_y -= 3;
			y = shadow_y - 2;
			if (shadow_y <= ch.kp.y + 12)
				end_ball(0, 0);
		} else if (ball_state == 6 && !four && !six && !out && !duck) {
			if (end_step == 1) {
				end_step = 2;
				over_end = true;
				ch.anim_done = false;
				ch.flash_ctr = 0;
			} else if (end_step == 2 && (ch.anim_done || !over_end)) {
				end_step = 0;
				over_end = false;
				end_over();
			}
		}
	}

	// the ball reaches the batsman: the shot, if any, meets it, else the stumps, the pad or the
	// keeper do
	private void at_bat() {
		bat bt = ch.bt;
		int xb = shadow_x;
		if (bt.setting_done && bt.type >= 1 && bt.type <= 9) {
			int q = 0;
			if (bt.type == shots)
				q += 2;
			else if ((bt.type - 1) / 3 == (shots - 1) / 3 || bt.type % 3 == shots % 3)
				q++;
			if (bt.key_rem >= 2 && bt.key_rem <= 6)
				q += 2;
			else if (bt.key_rem >= 1 && bt.key_rem <= 9)
				q++;
			if (Math.abs(xb - bt.bat_line()) > 10)
				q--;
			if (bt.type == 2 || bt.type == 5) {
				if (q >= 2) {
					end_ball(0, 0);
					return;
				}
			} else if (q >= 2) {
				hit(bt.type, q);
				return;
			}
		}
		boolean pad = Math.abs(xb - bt.bat_line()) <= 4;
		boolean stumps = xb >= STUMPS_L && xb <= STUMPS_R;
		if (stumps && !pad) {
			bowled = true;
			end_ball(0, 1);
		} else if (stumps) {
			end_ball(0, 2);
		} else if (pad) {
			end_ball(0, 0);
		} else {
			ball_state = 7;
		}
	}

	// shot directions: x to the off side, y towards the bowler
	byte[] dir_x = { 0, 16, 0, -14, 15, 0, -15, 9, 0, -9 };
	byte[] dir_y = { 0, -3, 16, -8, 5, 16, -3, 13, 16, 13 };

	private void hit(int shot, int q) {
		int off = (ch.batsmen_hand == cricketcanvas.RIGHT_BAT) ? -1 : 1;
		boolean lofted = shot == 3 || shot == 7 || shot == 9;
		int speed, dx = dir_x[shot] * off, dy = dir_y[shot];
		if (q >= 4) {
			speed = lofted ? 20 : 28;
		} else if (q == 3) {
			speed = lofted ? 14 : 12;
		} else {
			// an edge: behind the wicket, slow
			dx = rand(13) - 6;
			dy = -14;
			speed = 9;
			lofted = rand(2) == 0;
		}
		fx = (ch.width * 3 + shadow_x) << 4;
		fy = (ch.height * 3 + BAT_Y) << 4;
		fh = 0;
		vx = dx * speed;
		vy = dy * speed;
		vz = lofted ? 12 << 4 : 0;
		bounced = !lofted;
		ball_state = 10;
		place();
	}

	// the ball's field position, and the field view centred on it
	private void place() {
		x = shadow_x = fx >> 4;
		shadow_y = fy >> 4;
		y = shadow_y - (fh >> 4);
		screen_x = Math.max(0, Math.min(ch.width * 6, x - ch.width / 2));
		screen_y = Math.max(0, Math.min(ch.height * 6, shadow_y - ch.height / 2));
		block_x = screen_x / ch.width;
		block_y = screen_y / ch.height;
		x_offset = screen_x % ch.width;
		y_offset = screen_y % ch.height;
	}

	int dist(int ax, int ay, int bx, int by) {
		long dx = ax - bx, dy = ay - by;
		return (int) Math.sqrt(dx * dx + dy * dy);
	}

	// the ball in the field: 10 hit, 11 in a fielder's hands, 12 thrown back to the stumps
	public void update2() {
		show_ball = !show_ball;
		if (ball_state == 10) {
			fx += vx;
			fy += vy;
			if (fh > 0 || vz > 0) {
				fh += vz;
				vz -= 16;
				if (fh <= 0) {
					fh = 0;
					vz = 0;
					bounced = true;
					vx /= 2;
					vy /= 2;
				}
			} else {
				// slowing along the ground
				vx = vx * 31 / 32;
				vy = vy * 31 / 32;
			}
			place();
			if (dist(x, shadow_y, FIELD_C, FIELD_C) > 160)
				pann_start = true;
			if (dist(x, shadow_y, FIELD_C, FIELD_C) >= BOUNDARY) {
				umpire_state = 2;
				if (bounced) {
					four = true;
					end_ball(4, 0);
				} else {
					six = true;
					end_ball(6, 0);
				}
			}
		} else if (ball_state == 11) {
			if (++wait > 5) {
				int d = Math.max(1, dist(x, shadow_y, STUMPS_FX, STUMPS_FY));
				vx = (STUMPS_FX - x) * 24 * 16 / d;
				vy = (STUMPS_FY - shadow_y) * 24 * 16 / d;
				fh = 10 << 4;
				ball_state = 12;
			}
		} else if (ball_state == 12) {
			fx += vx;
			fy += vy;
			place();
			if (dist(x, shadow_y, STUMPS_FX, STUMPS_FY) <= 24)
				end_ball(ch.runs_taken, ch.safe ? 0 : 3);
		}
	}

	// a fielder has the ball
	void fielded(int fielder_x, int fielder_y) {
		fx = fielder_x << 4;
		fy = fielder_y << 4;
		fh = 0;
		place();
		wait = 0;
		ball_state = 11;
	}

	/**
	 * The ball is dead: the runs, the extra of a no ball, the wicket (1 bowled, 2 leg before,
	 * 3 run out, 4 caught) and the strike; then the end of the over, the innings or the match.
	 */
	void end_ball(int runs, int how) {
		// the original striker is the one running to the keeper's end
		boolean striker = ch.take_run ? ch.runs_taken % 2 != 0 : ch.runs_taken % 2 == 0;
		ball_state = 6;
		pann_start = false;
		show_ball1 = true;
		ch.take_run = false;
		ch.go_back = false;
		// a no ball and a free hit dismiss only by a run out
		if (how != 3 && (free || no_ball))
			how = 0;
		if (no_ball) {
			ch.update_extras(1);
			ch.update_bowler_runs(1);
		} else {
			ball_cnt++;
			ch.update_balls_faced();
		}
		ch.update_batsman_runs(runs, how == 3);
		ch.update_bowler_runs(runs);
		if (how > 0) {
			out = true;
			umpire_state = 1;
			if (how == 3 && !striker)
				swap_strike();
			String[] detail = { "", "BOWLED", "LBW", "RUN OUT", "CAUGHT" };
			ch.out_detail = detail[how];
			cricketcanvas.out_nature[ch.curr_number] = (short) how;
			if (how != 3)
				ch.update_bowler_wickets();
			ch.batsman_out();
		} else if (runs % 2 != 0) {
			swap_strike();
		}
		if (no_ball) {
			freehit = true;
			freehit_restriction = true;
		} else if (free) {
			freehit = false;
			freehit_restriction = false;
		}
		if (ch.wickets >= 10 || (ball_cnt == 6 && overs + 1 >= ch.max_overs)
				|| (ch.second_innings && ch.total_team1_runs > ch.opp_score)) {
			ch.innings_over = true;
			if (ch.second_innings)
				ch.match_over = true;
			end_step = 1;
		} else if (ball_cnt == 6) {
			end_step = 1;
		}
	}

	private void swap_strike() {
		ch.curr_number = (ch.curr_number == ch.zero) ? ch.one : ch.zero;
	}

	// after the END OF OVER banner: the in-game menu, the scoreboard or the match result
	private void end_over() {
		if (ball_cnt == 6) {
			ball_cnt = 0;
			overs++;
			cricketcanvas.bowler_overs[ch.curr_bowler]++;
			swap_strike();
		}
		ch.run = false;
		ch.point = 0;
		if (ch.match_over) {
			ch.innings_over = false;
			ch.match_result = true;
			cricketcanvas.show_scoreboard = false;
			ch.main.screentype = "stats";
		} else if (ch.innings_over) {
			cricketcanvas.show_scoreboard = true;
			ch.main.screentype = "stats";
		} else {
			ch.main.screentype = "menu";
			ch.current_title = "ingame menu";
			if (ch.ai == cricketcanvas.AI_BOWLING) {
				String[] after_over_menu_items = { "next over", "statistics", "Quit" };
				ch.current_items = after_over_menu_items;
			} else {
				String[] after_over_menu_items = { "next over", "Change Bowler", "statistics", "Quit" };
				ch.current_items = after_over_menu_items;
			}
		}
	}
}
