import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class cricketcanvas extends Canvas implements Runnable {

	boolean press5tostart = true;
	// Graphics properties
	int COLOR_BG_BORDER = 0x81EBFB; // light blue ,
	int COLOR_BG_BORDER_BLUE_NEW = 0x01AEAE; // teal ,
	int COLOR_MENU_BG = 0xD5FFFF; // pale cyan

	int COLOR_MENU_TITLE_BG_COLOR = 0xFFFFFF;
	int GROUNDCOLOR = 0x65822B;

	/** size of the screen used */
	int SCREEN_WIDTH = 176;
	int SCREEN_HEIGHT = 208;

	int TX;
	int TY;

	ball b;
	bat bt;
	keeper kp;

	static byte player1_y = 3;
	static byte player2_y = 27;

	String[] sc_team;
	byte your_team, opp_team;
	byte ai;
	short total_team1_runs, wickets;
	boolean second_innings;
	short opp_score;

	Image pitch, balls, baller, batsman, stadium;
	boolean hint;

	int FIELDER_COLOR;
	int BALL_COLOR;

	int SHADOW_COLOR;
	boolean tmp_stats;
	byte flash_ctr;
	boolean anim_done;
	byte temp_shot;
	short x_fact, y_fact;
	short st_x, st_y;
	int keeper_x, keeper_y;
	int bowler_x, bowler_y;
	Image Fstadium;

	private void drawStumps(Graphics g, int tx, int ty) {
		g.translate(tx, ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		if (b.bowled) {

			// dark lines
			g.setColor(0x0ffff99);

			g.fillRect(70, 18, 1, 23);
			g.fillRect(45, 32, 2, 1);
			g.fillRect(47, 33, 3, 1);
			g.fillRect(50, 34, 2, 1);
			g.fillRect(56, 35, 2, 1);

			g.fillRect(59, 30, 1, 1);
			g.fillRect(60, 32, 1, 1);
			g.fillRect(62, 31, 1, 1);

			// light lines
			g.setColor(0xFFFFFF);

			g.fillRect(69, 18, 1, 23);
			g.fillRect(47, 31, 1, 1);
			g.fillRect(45, 33, 2, 1);
			g.fillRect(47, 34, 2, 1);
			g.fillRect(53, 35, 3, 1);
			g.fillRect(56, 36, 2, 1);

			g.fillRect(58, 30, 1, 1);
			g.fillRect(59, 31, 1, 1);
			g.fillRect(60, 33, 1, 1);
			g.fillRect(61, 34, 1, 1);

			g.fillRect(62, 35, 1, 1);

			g.setColor(0x99);
			g.fillRect(70, 27, 1, 5);
			g.fillRect(52, 34, 1, 1);
			g.fillRect(61, 33, 1, 1);
			g.fillRect(62, 34, 1, 1);
		} else {

			// dark lines on stumps
			g.setColor(0x0ffff99);

			g.fillRect(62, 18, 1, 23);
			g.fillRect(66, 18, 1, 23);
			g.fillRect(70, 18, 1, 23);

			// light lines on stumps
			g.setColor(0xFFFFFF);
			g.fillRect(61, 18, 1, 23);
			g.fillRect(65, 18, 1, 23);
			g.fillRect(69, 18, 1, 23);

			// bails
			g.fillRect(62, 17, 8, 1);

			// grooves
			g.setColor(0x99);
			g.fillRect(62, 27, 1, 5);
			g.fillRect(66, 27, 1, 5);
			g.fillRect(70, 27, 1, 5);
		}

		g.translate(-tx, -ty);

		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

	}

	public void drawHud(Graphics g) {
		int hud_y = 0;

		// The translation is cast to byte, so only offsets from -128 to 127 are undone and
		// restored exactly. Larger offsets wrap around.
		int tx = (byte) g.getTranslateX();
		int ty = (byte) g.getTranslateY();
		// The HUD is drawn in untranslated screen coordinates. The caller's translation is put
		// back at the end.
		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		g.setColor(COLOR_BG_BORDER_BLUE_NEW);

		g.fillRect(1, 1, 48, 17);
		g.setColor(COLOR_MENU_BG);

		g.fillRect(18, 2, 30, 7);
		g.fillRect(2, 10, 46, 7);

		if (ai == 1) {
			drawStr(g, 0, sc_team[your_team], 2, 2, 20);
		} else {
			drawStr(g, 0, sc_team[opp_team], 2, 2, 20);
		}
		drawStr(g, 0, total_team1_runs + "/" + wickets, 20, 2, 20);

		if (second_innings) {
			// The target is one run more than the opponent's score. For example, opp_score 120
			// shows "TAR - 121".
			drawStr(g, 0, "TAR - " + (opp_score + 1), 5, 10, 20);
		}

		// draw lower band
		hud_y = SCREEN_HEIGHT - 17;
		g.setColor(COLOR_BG_BORDER_BLUE_NEW);
		g.fillRect(0, hud_y, SCREEN_WIDTH, 9);
		g.setColor(COLOR_MENU_BG);
		g.fillRect(0, hud_y + 1, SCREEN_WIDTH, 7);
		g.setColor(COLOR_MENU_TITLE_BG_COLOR);
		g.fillRect(0, hud_y + 1, 29, 7);
		drawStr(g, 0, "OVERS", 3, hud_y + 1, 20);
		// A completed over shows as the next whole over. For example, overs 3 with ball_cnt 6
		// shows "4.0".
		if (b.ball_cnt == 6) {
			drawStr(g, 0, (b.overs + 1) + ".0", 40, hud_y + 1, 20);
		} else {
			drawStr(g, 0, b.overs + "." + b.ball_cnt, 40, hud_y + 1, 20);
		}

		if (b.pann_start && bt.anim_done) {
		} else {

			drawmeter(g, SCREEN_WIDTH - 38, 1);
		}

		if (anim_done && flash_ctr > 0) {
			setSoftkey(g, ("Skip"), "");
		} else {
			setSoftkey(g, ("Menu"), "options");
		}
		g.setColor(COLOR_BG_BORDER_BLUE_NEW);
		g.fillRect(0, hud_y + 8, SCREEN_WIDTH, 1);

		g.translate(tx, ty);

		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

	}

	public void paintGround(Graphics g) {
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
		g.setColor(GROUNDCOLOR);
		g.fillRect(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
	}

	/**
	 * Draws the shot-number button near the pitching point. It remembers the number in temp_shot
	 * so it is still shown while b.shots is 0.
	 */
	public void drawButton2(Graphics g, int x, int y) {
		byte no = b.shots;

		if (no == 0) {
			no = temp_shot;
		}

		byte tx = -5;

		// Shots 1, 4 and 7 shift the button left by 15, shots 3, 6 and 9 shift it right by 5, and
		// the others shift it left by 5.
		if ((no + 2) % 3 == 0) {
			tx = -15;
		} else if (no % 3 == 0) {
			tx = 5;
		}

		// draw button with the shot number

		// border
		g.setColor(COLOR_BG_BORDER);
		g.fillRect(x + tx, y, 10, 11);

		// grays
		g.setColor(0x666666);
		g.fillRect(x + tx + 1, y + 1, 8, 9);
		// inside
		g.setColor(COLOR_MENU_BG);
		g.fillRect(x + tx + 2, y + 2, 6, 7);

		drawStr(g, 0, "" + no + "", x + 3 + tx, y + 2, 20);
		temp_shot = no;
	}

	public void paintGuide(Graphics g) {
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.translate(TX, TY);
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
		if (!hint) {
			return;
		}

		if (b.ball_state >= 2 && b.ball_state <= 5) {
			drawButton2(g, b.ball_pitch_x, b.ball_pitch_y + 5);

		}
		g.translate(-TX, -TY);

		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
	}

	public void paintAerial(Graphics g) {
		int tx = (byte) g.getTranslateX();
		int ty = (byte) g.getTranslateY();
		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		g.fillRect(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
		// Batsman and bowler images are dropped before the stadium image is loaded, so both sets
		// are never held together.
		if (stadium == null) {
			batsman = null;
			baller = null;
			stadium = runTimeImage("/stadium.png");
		}

		// The clip is twice the screen height so the whole stadium image can be drawn.
		g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT << 1);

		g.drawImage(stadium, (SCREEN_WIDTH - stadium.getWidth()) >> 1, 0, 20);

		// batsmen
		g.setColor(0x0);

		// Integer halves of the batsmen's y offsets, for example 3 gives 1 and 27 gives 13.
		g.fillRect(59 + st_x, 36 + st_y + (player1_y / 2), 2, 2);
		g.fillRect(63 + st_x, 36 + st_y + (player2_y / 2), 2, 2);

		// keeper, bowler and fielders
		g.setColor(FIELDER_COLOR);
		g.fillRect(keeper_x, keeper_y, 2, 2);
		g.fillRect(bowler_x, bowler_y, 2, 2);
		for (byte i = 0; i < 9; i++) {
			// Field coordinates are scaled down by x_fact and y_fact, so both must be non-zero or
			// the division throws ArithmeticException.
			g.fillRect(st_x + kp.fielder_x[i] / x_fact, st_y
					+ kp.fielder_y[i] / y_fact, 2, 2);
		}

		g.setColor(SHADOW_COLOR);
		g.fillRect(st_x + b.shadow_x / x_fact, st_y + b.shadow_y / y_fact, 2, 2);
		g.setColor(BALL_COLOR);
		g.fillRect(st_x + b.x / x_fact, st_y + b.y / y_fact, 2, 2);

		drawHud(g);
		g.translate(tx, ty);

		g.setClip(-TX, -TY, getWidth() + TX, getHeight() + TY);
	}

	private void paintcanvas(Graphics g) {
		tmp_stats = false;
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.translate(TX, TY);
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		// The aerial view is used only while panning with the bat animation done and ball_state
		// not 9.
		if (!b.pann_start || !bt.anim_done || (b.ball_state == 9)) {

		} else {

			// The 40 ms pause paces each aerial frame.
			sleep(40);
			paintAerial(g);
			drawHud(g);
			return;

		}

		if ((b.ball_state == 10 || b.ball_state == 11 || b.ball_state == 12 || b.ball_state == 13)

				&& bt.anim_done && !b.pann_start) {

			if (b.ball_state != 11 && b.ball_state != 13) {
				g.setColor(95, 81, 42);
				g.fillRect(b.shadow_x - b.screen_x, b.shadow_y - b.screen_y, 4,
						2);

				if (b.show_ball) {
					drawImage(g, b.x - b.screen_x, b.y - b.screen_y, 8, 4, 4,
							4, 0, 0, balls, 0);
				} else {
					drawImage(g, b.x - b.screen_x, b.y - b.screen_y, 8, 4, 4,
							4, 4, 0, balls, 0);

				}
			}
			// bowler is drawn only when its block is on screen
			if (b.block_x == 3 && b.block_y == 3) {
				draw_bowler(g, -b.x_offset, -b.y_offset);
			} else if (b.block_x + 1 == 3
					&& b.block_y == 3) {
				// An offset of 128 in an axis places the bowler when block 3 is one step right or
				// one step below the current block.
				draw_bowler(g, -b.x_offset + 128, -b.y_offset);
			} else if (b.block_x == 3
					&& b.block_y + 1 == 3) {
				draw_bowler(g, -b.x_offset, -b.y_offset + 128);
			} else if (b.block_x + 1 == 3
					&& b.block_y + 1 == 3) {
				draw_bowler(g, -b.x_offset + 128, -b.y_offset + 128);
			}

			drawHud(g);
		} else {
			// paint ground
			paintGround(g);
			// Loading the pitch image drops both stadium images first.
			if (pitch == null) {
				stadium = null;
				Fstadium = null;
				pitch = runTimeImage("/pitch.png");
			}
			g.drawImage(pitch, SCREEN_WIDTH / 2 - pitch.getWidth() / 2 - TX, 37
					- TY + 16, 20);
			drawHud(g);
			if (kp.active)
				drawKeeper(g, 0, 0);
			drawStumps(g, 0, 0);

			if (bt.active) {
				drawBatsman(g, 0, 0);
			}
			drawNonstriker(g, 0, 10);
			if (b.active) {
				if (balls == null)
					balls = runTimeImage("/balls.png");
				if (b.ball_state == 1) {

					// pitching marker
					if (b.mark_ctr > 8) {
						b.mark_ctr = 8;
					}

					// Counts 6 to 8 flash the filled marker, shown only on the even counts 6 and
					// 8.
					if (b.mark_ctr > 5) {

						if ((b.mark_ctr % 2) == 0) {
							g.setColor(0xDA100B);
							g.fillRoundRect(b.ball_pitch_x - 4, b.ball_pitch_y
									- 2, 10, 6, 10, 6);
						}
						g.setColor(0xFFFFFF);
						g.drawRoundRect(b.ball_pitch_x - 4, b.ball_pitch_y - 2,
								10, 6, 10, 6);
					} else if (b.mark_ctr > 0) {
						// shrinking ring towards the marker
						g.setColor(0xFFFFFF);
						// The ring closes in as mark_ctr grows. At 1 it is 26x16 starting 12 left
						// and 6 up; at 5 it is 10x8 at the marker's own corner.
						g.drawRoundRect(b.ball_pitch_x - 14 + b.mark_ctr * 2,
								b.ball_pitch_y - 7 + b.mark_ctr, 30 - b.mark_ctr
										* 4, 18 - b.mark_ctr * 2, 30 - b.mark_ctr
										* 4, 18 - b.mark_ctr * 2);
					}

				}
				if (b.ball_state >= 2 && b.ball_state <= 5) {
					g.setColor(0xDA100B);
					g.fillRoundRect(b.ball_pitch_x - 4, b.ball_pitch_y - 2, 10,
							6, 10, 6);
					g.setColor(0xFFFFFF);
					g.drawRoundRect(b.ball_pitch_x - 4, b.ball_pitch_y - 2, 10,
							6, 10, 6);
				}

				if (b.ball_state == 3) {
					draw_bowler(g, 0, 0);
				} else if (b.ball_state == 9
						|| b.ball_state == 15
						|| b.ball_state == 6 || b.ball_state == 16) {
					// This is set again on every frame in states 6, 9, 15 and 16 and cleared after
					// the prompt is drawn. The prompt therefore lasts only while one of those
					// states holds.
					press5tostart = true;

					if (b.ball_state == 9
							&& (bt.type != 12 && !b.show_ball1)) {
						g.setColor(95, 81, 42);
						g.fillRect(b.shadow_x, b.shadow_y, 4, 2);
						drawImage(g, b.x, b.y, 8, 4, 4, 4, 0, 0,
								balls, 0);
					}
					draw_bowler(g, 0, 0);
				} else if (b.ball_state == 4 || b.ball_state == 5
						|| b.ball_state == 7 || b.ball_state == 10) {
					if (b.ball_state != 10) {
						g.setColor(95, 81, 42);
						g.fillRect(b.shadow_x, b.shadow_y, 4, 2);
						drawImage(g, b.x, b.y, 8, 4, 4, 4, 0, 0, balls, 0);
					}
					draw_bowler(g, 0, 0);
				}
			}

			drawUmpire(g, 0, 0);

			if (b.ball_state == 9 || b.ball_state == 6) {

				if (b.four) {
					animFlash(g, "FOUR RUNS !!!");
				}

				if (b.six) {
					animFlash(g, "SIX RUNS !!!");
				}

				if (b.out) {
					animFlash(g, "THAT'S OUT !!!");

					if (b.duck) {
						showDuck(g);
					}
				}
				if (b.over_end) {
					animFlash(g, "");
				}

			}
			drawHud(g);
		}

		if (b.ball_state != 10 && b.ball_state != 11
				&& b.ball_state != 12 && b.ball_state != 13)
			if (ai == 1)
				paintGuide(g);

		drawHud(g);

		g.translate(-TX, -TY);

		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		if (press5tostart || b.freehit) {
			System.gc();
			// Subtracting the translation pins the prompt box to screen coordinates. With x = -67
			// and y = 18, the box border starts at (1, 19) on screen and is 48x11.
			int x = -67;
			int y = 18;

			g.setClip(-g.getTranslateX(), -g.getTranslateY(),
					SCREEN_WIDTH + g.getTranslateX(), SCREEN_HEIGHT
							+ g.getTranslateY());
			// border
			g.setColor(COLOR_BG_BORDER_BLUE_NEW);

			g.fillRoundRect(68 - g.getTranslateX() + x, 1
					- g.getTranslateY() + y, 48, 11, 0, 0);

			g.setColor(0x666666);

			g.fillRoundRect(69 - g.getTranslateX() + x, 2
					- g.getTranslateY() + y, 46, 9, 0, 0);

			g.setColor(COLOR_MENU_BG);
			g.fillRoundRect(70 - g.getTranslateX() + x, 3
					- g.getTranslateY() + y, 44, 7, 0, 0);

			if (press5tostart) {
				drawStr(g, 0, "PRESS 5", 73 - g.getTranslateX() + x + 2, 5
						- g.getTranslateY() + y - 2, 20);
			} else {
				drawStr(g, 0, "FREE HIT", 73 - g.getTranslateX() + x, 5
						- g.getTranslateY() + y - 2, 20);
			}
			// Without clearing this flag, the prompt would stay after leaving those states, since
			// only they set it again.
			press5tostart = false;

		}
	}
}
