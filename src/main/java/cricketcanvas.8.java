import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class cricketcanvas extends Canvas implements Runnable {

	short flagW = 12, flagH = 9; // dimensions of one flag
	short width = 128, height = 128; // dimensions of play view port
	int COLOR_BG_BORDER = 0x82C6FB;
	int COLOR_MENU_BG = 0xd5e4ff;
	int SCREEN_WIDTH = 176;
	int SCREEN_HEIGHT = 208;
	int TX, TY;

	ball b; // ball handling
	bat bt; // Bat handling
	keeper kp; // for keeper handling

	String team[]; // available team names
	byte your_team; // index of your team
	byte opp_team; // index of opponent team
	byte ai;

	byte batsmen_hand;
	byte bowler_hand, bowling_side;
	byte stand_frame;
	byte bat_index;
	byte[] tap_x; // x offsets of batsman during tap animation
	byte bat_x1[], bat_w1[], bat_h1[]; // x, w, h of bat for tap animation
	static String players[]; // to keep player name
	static short runs[], fours[],sixers[], balls_faced[]; // to keep players score,  4's and 6's, and balls faced count
	short total_team1_runs, prev_number, wickets;
	String out_detail; 
	boolean innings_over, match_over;
	Image flags; // for displaying flags
	Image batsman, imgKeeper0, imgKeeper1, imgKeeper2, batsman1, runner, smallmeter;
	int duck_x;
	short duck_ctr;
	Image img_duck;
	byte flash_ctr;
	boolean anim_done;
	int temp_w; // for flag and title text coordinate


	public void showText(Graphics g) {
		byte gap = 8; // gap between each row
		byte rows = 3; // no of rows
		byte border_gap = 4;
		int box_ht = (gap * rows) + 2 * border_gap;
		int box_y = SCREEN_HEIGHT / 2 - 15;
		temp_w = 4;

		// flags.png is a strip of flags side by side, and this clip keeps one flagW x flagH cell.
		// Shifting the image left by team index * flagW puts that team's flag in the cell; for
		// index 2 the strip starts at 176-40-24+4 = 116 and the clip at 140 shows strip x 24..35.
		g.setClip(SCREEN_WIDTH - 40 + temp_w, box_y
				+ border_gap + (gap * 0), flagW, flagH);

		b.single_ball_mess = false;

		// The batsman and meter images are dropped before flags.png is loaded. drawmeter stays
		// blank while flags is held, and resetAni clears it for the next banner.
		if (flags == null) { // to release some memory for image
			batsman = null;
			smallmeter = null;
			flags = runTimeImage("/flags.png");
		}
		
		if (ai == 1) {
			g.drawImage(flags, (SCREEN_WIDTH - 40) - your_team * flagW
					+ temp_w, box_y + border_gap + (gap * 0), 0);
			
			g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);	
			getteamplayers(team[your_team]);
		} else {
			g.drawImage(flags, (SCREEN_WIDTH - 40) - opp_team * flagW
					+ temp_w, box_y + border_gap + (gap * 0), 0);
			g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);	
			getteamplayers(team[opp_team]);
		}
		
		drawStr(g, 0, "" // for displaying player name
		+ players[prev_number], 10 + temp_w, box_y + border_gap
				+ (gap * 0), 20);
		drawStr(g, 0, "" // score of the player
		+ out_detail + " " + runs[prev_number] + " (" + balls_faced[prev_number] + ")", 10 + temp_w,
				box_y + border_gap + (gap * 1), 20);
		drawStr(g, 0, "4's : " + fours[prev_number], 10 + temp_w, box_y
				+ border_gap + (gap * 2), 20);

		drawStr(g, 0, "6's : " + sixers[prev_number], SCREEN_WIDTH/2 + 10 + temp_w,
		box_y + border_gap + (gap * 2), 20);
	}
	
	public void resetAni() {
		flash_ctr = 0;
		anim_done = false;
		b.six = false;
		b.four = false;
		b.over_end = false;
		b.out = false;
		b.duck = false;
		flags = null;
	}
	
	public void showDuck(Graphics g) {
		
		// The casts to byte assume the current translation is within -128..127.
		byte tx = (byte) g.getTranslateX();
		byte ty = (byte) g.getTranslateY();
		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
		// duck.png holds three frames side by side; duckx is each frame's start and duckw its
		// width.
		byte duckx[] = { 0, 17, 35 };
		byte duckw[] = { 17, 18, 18 };    

		if (img_duck == null) { // to release some memory for image 
			batsman = null;
			smallmeter = null;
			img_duck = runTimeImage("/duck.png");
		}

		g.setClip(duck_x, SCREEN_HEIGHT - 17 - img_duck.getHeight(),	duckw[duck_ctr % 3], 
				img_duck.getHeight());
		g.drawImage(img_duck, duck_x - duckx[duck_ctr % 3],
				SCREEN_HEIGHT - 17 - img_duck.getHeight(), 0x14);

		g.setClip(-TX, -TY, getWidth()+TX, getHeight()+TY);
		
		duck_ctr++;
		// The duck moves 4 px left per paint. Once it is past x = -30 it goes back to the right
		// edge and b.duck is cleared, which lets animFlash run on.
		duck_x -= 4;

		if (duck_x < -30) {
			duck_ctr = 0;
			duck_x = SCREEN_WIDTH;
			b.duck = false; 
		}

		g.translate(tx, ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
		repaint();

	}
		
	public synchronized void animFlash(Graphics g, String str) {
		if (anim_done) {
			return;
		}

		byte tx = (byte) g.getTranslateX();
		byte ty = (byte) g.getTranslateY();
		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
		g.setColor(COLOR_BG_BORDER);

		// The banner slides in and out in thirds of the screen: flash_ctr 0..3 gives widths 0, 58,
		// 116, 174, and 15..17 gives 116, 58, 0. Text is drawn only on frames 6..14.
		int tmp_w = SCREEN_WIDTH;
		if (flash_ctr <= 3) {
			tmp_w = (flash_ctr) * (SCREEN_WIDTH / 3);
		} else if (flash_ctr > 14) {
			tmp_w = (17 - flash_ctr) * (SCREEN_WIDTH / 3);
		}

		g.fillRoundRect(0, SCREEN_HEIGHT / 2 - 20, tmp_w, 4,
				0, 0);
		g.fillRoundRect(SCREEN_WIDTH - tmp_w, SCREEN_HEIGHT / 2 - 13, tmp_w,
				26, 0, 0);
		g.fillRoundRect(0, SCREEN_HEIGHT / 2 + 16, tmp_w, 4, 0, 0);

		g.setColor(COLOR_MENU_BG);
		g
				.fillRoundRect(SCREEN_WIDTH - tmp_w, SCREEN_HEIGHT / 2 - 13,
						tmp_w, 26, 0, 0);

		if (flash_ctr > 5 && flash_ctr < 15) {
			if (b.over_end) {
				if(match_over) {
					drawStr(g, 0, "MATCH OVER", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 - 8, 0x11); // center align
				} else if (innings_over) {
					drawStr(g, 0, "INNINGS OVER", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 - 8, 0x11); // center align
				} else {
					drawStr(g, 0, "END OF OVER", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 - 8, 0x11); // center align
				}
				drawStr(g, 0, "SCORE : " + // display total team 1 score
						total_team1_runs + " / " + wickets, SCREEN_WIDTH / 2, 
						SCREEN_HEIGHT / 2 + 2, 0x11);
			} else if (b.out) {
				// A duck is raised only on frame 10, and flash_ctr moves on to 11 so it cannot
				// fire twice. While b.duck is true the counter stops and there is no sleep, so the
				// banner holds until showDuck clears the flag.
				if (runs[prev_number] == 0 && flash_ctr == 10) {
					flash_ctr++;
					b.duck = true;
				}
				showText(g);
			} else {
				drawStr(g, 0, str, SCREEN_WIDTH / 2,
						SCREEN_HEIGHT / 2 - 3, 0x11);
			}
						
			if (!b.duck)
				sleep(30);
		}
		
		// The post-increment means the banner runs through frame 18 before it ends and resets,
		// unless a duck is still on screen.
		if (!b.duck && flash_ctr++ > 17) {
			anim_done = true;
			flash_ctr = 0;
			b.four = false;
			b.six = false;
			b.out = false;
		}
		
		setSoftkey(g, "Skip", "");
		g.translate(tx, ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);

	}
	
	byte[] swing_x, swing_y;
	byte sprite_x[], sprite_y, sprite_w[], sprite_h[];

	public void drawmeter(Graphics g, int x, int y) {

		g.translate(-g.getTranslateX(), -g.getTranslateY());

		if (flags != null) {
			return;
		}

		if (smallmeter == null) {
			smallmeter = runTimeImage("/smallmeter.png");
		}

		g.setClip(x, y, 37, 28);
		g.drawImage(smallmeter, x - 0, y - 0, 0x14);

		if (b.force > 0) {
			// The force bar fills upward 3 px per unit. For force 4 the clip starts at y+17 and is
			// 11 px high. The strip is shifted 38 px left so the filled bar to the right of the
			// 37-px background shows through.
			g.setClip(x + 4, y + 28 - b.force * 3 + 1, 13, (b.force * 3) - 1);
			g.drawImage(smallmeter, x + 4 - 37 - 1, y + 1, 0x14);
		}

		// swing is offset by 2 so its lowest value maps to index 0; swing must stay at -2 or
		// above.
		g.setClip(x + swing_x[b.swing + 2], y + swing_y[b.swing + 2],
				sprite_w[b.swing + 2], sprite_h[b.swing + 2]);
		g.drawImage(smallmeter, x + swing_x[b.swing + 2] - sprite_x[b.swing + 2],
				y + swing_y[b.swing + 2] - sprite_y, 0x14);

		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
	}
	
	/**
	 * Every exit has to undo the translate(tx, ty), or later drawing is shifted.
	 */
	private void drawKeeper(Graphics g, int tx, int ty) {
		g.translate(tx, ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);

		if (kp.type == 1 || kp.type == 0) {
			if (imgKeeper0 == null) {
				imgKeeper0 = runTimeImage("/keeper0.png");
			}
			drawImage(g, kp.x, kp.y, imgKeeper0.getWidth(),
					imgKeeper0.getHeight(), imgKeeper0.getWidth(),
					imgKeeper0.getHeight(), 0, 0, imgKeeper0, 0);
			
		} else if (kp.type == 8) {
			// A type-8 keeper shows the plain keeper0 pose until frame_ctr reaches 0.
			if (kp.frame_ctr < 0) {
				if (imgKeeper0 == null) {
					imgKeeper0 = runTimeImage("/keeper0.png");
				}
				drawImage(g, kp.x, kp.y, imgKeeper0.getWidth(),
						imgKeeper0.getHeight(), imgKeeper0.getWidth(),
						imgKeeper0.getHeight(), 0, 0, imgKeeper0, 0);

				g.translate(-tx, -ty);
				g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
				return;

			} else {
				if (imgKeeper1 == null) {
					imgKeeper1 = runTimeImage("/keeper1.png");
				}
				drawImage(g, kp.x, kp.y, imgKeeper1.getWidth(),
						imgKeeper1.getHeight(), imgKeeper1.getWidth(),
						imgKeeper1.getHeight(), 0, 0, imgKeeper1, 0);
				g.translate(-tx, -ty);
				g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
				return;
			}
		} else if (kp.type == 9) {
			if (imgKeeper2 == null) {
				imgKeeper2 = runTimeImage("/keeper2.png");
			}
			drawImage(g, kp.x, kp.y, imgKeeper2.getWidth(),
			imgKeeper2.getHeight(), imgKeeper2.getWidth(),
			imgKeeper2.getHeight(), 0, 0, imgKeeper2, 0);
		}
		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);

	}
	
	private void drawNonstriker(Graphics g, int tx, int ty) {
	
		if (runner == null)
			runner = runTimeImage("/runner.png");

		// For hand 2 with side 1, or hand 1 with side 2, the runner is drawn as is. Otherwise it
		// is mirrored across the 128-px view, using its 19-px frame width.
		if ((bowler_hand == 2 && bowling_side == 1)
				|| (bowler_hand == 1 && bowling_side == 2)) {
			g.setClip(bt.run_x + tx, bt.run_y + ty, 19, runner
					.getHeight());
			g.drawImage(runner, bt.run_x + tx, bt.run_y + ty, Graphics.TOP
					| Graphics.LEFT);
			g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
		} else {
			drawFlip(g, runner, 128 - bt.run_x - 19 + tx,
					bt.run_y + ty, 19, runner.getHeight(), 0, 0,
					1);
		}

	}

	private void drawBatsman(Graphics g, int tx, int ty) {
		int drawX, drawY;
		g.translate(tx, ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);

		if (batsmen_hand == 2) { // batsman is on left hand
			// Types 0, 10, 12 and 13 use the tap animation sheet; all other types use the shot
			// sheet named by bt.shot_img.
			if (bt.type != 0 && bt.type != 10
					&& bt.type != 13 && bt.type != 12) {
				// Only one batsman sheet is held at a time. The tap sheet (batsman1) is released
				// before the shot sheet is loaded, and the reverse happens below.
				if (bt.setting_done) {
					if (batsman1 != null) {
						batsman1 = null;
					}
					if (batsman == null) {
						batsman = getRunTimeImage(bt.shot_img);
					}

					// A negative frame means no shot frame is running, so the stand frame is
					// shown.
					if (bt.frame >= 0) {

						drawX = bt.x + bt.curr_x[bt.frame];
						drawY = bt.y + bt.curr_y[bt.frame];
						drawImage(g, drawX,
								drawY, batsman.getWidth(), batsman.getHeight(),
								bt.batting_w[bt.curr_frames[bt.frame]],
								bt.batting_h[bt.curr_frames[bt.frame]],
								bt.batting_x[bt.curr_frames[bt.frame]],
								bt.batting_y[bt.curr_frames[bt.frame]],
								batsman, 0);

					} else {
						drawX = bt.x;
						drawY = bt.y;

						drawImage(g, drawX, drawY, 
								batsman.getWidth(),	batsman.getHeight(),
								bt.batting_w[stand_frame], 
								bt.batting_h[stand_frame],
								bt.batting_x[stand_frame], 
								bt.batting_y[stand_frame], 
								batsman, 0);
					}
				}
				
				g.translate(-tx, -ty);
				g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
				return;
			}
			
			if (batsman != null) {
				batsman = null;
			}

			if (batsman1 == null) {
				batsman1 = getRunTimeImage((byte) 0);
			}

			drawX = bt.x + tap_x[bat_index];
			drawY = bt.y;
			drawImage(g, drawX, drawY,
					batsman1.getWidth(), batsman1.getHeight(),
					bat_w1[bat_index],
					bat_h1[bat_index],
					bat_x1[bat_index],
					0, batsman1, 0);
			
		} else { // Batsman is on the right hand -- draw mirrored.
			if (bt.type != 0 && bt.type != 10
					&& bt.type != 13 && bt.type != 12) {
				if (bt.setting_done) {
					if (batsman1 != null) {
						batsman1 = null;
					}
					if (batsman == null) {
						batsman = getRunTimeImage(bt.shot_img);
					}

					if (bt.frame >= 0) {

						// Mirrored x is taken from the right edge of the 128-px view minus the
						// frame width. For x 40 and width 20 this gives 68.
						drawX = (128 - (bt.x + bt.curr_x[bt.frame])) - bt.batting_w[bt.curr_frames[bt.frame]];
						drawY = bt.y + bt.curr_y[bt.frame];
						drawImage(g, drawX,
								drawY,batsman.getWidth(), 
								batsman.getHeight(),
								bt.batting_w[bt.curr_frames[bt.frame]],
								bt.batting_h[bt.curr_frames[bt.frame]],
								bt.batting_x[bt.curr_frames[bt.frame]],
								bt.batting_y[bt.curr_frames[bt.frame]],
								batsman, 8192); // horizontal flip

					} else {
						drawX = (128 - bt.x) - bt.batting_w[stand_frame];
						drawY = bt.y;

						drawImage(g, drawX, drawY, batsman.getWidth(),
								batsman.getHeight(),
								bt.batting_w[stand_frame], 
								bt.batting_h[stand_frame],
								bt.batting_x[stand_frame],
								bt.batting_y[stand_frame],
								batsman, 8192);
					}
				}
				
				g.translate(-tx, -ty);
				g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
				return;
			}
			
			if (batsman != null) {
				batsman = null;
			}
			if (batsman1 == null) {
				batsman1 = getRunTimeImage((byte) 0);
			}

			drawX = (128 - bt.x) - bat_w1[bat_index] - tap_x[bat_index];
			drawY = bt.y;
			drawImage(g, drawX, drawY, batsman1.getWidth(),
					batsman1.getHeight(), bat_w1[bat_index],
					bat_h1[bat_index], bat_x1[bat_index],
					0, batsman1, 8192); 
		}

		g.translate(-tx, -ty);
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
	}

}
