import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Drawing code for the instructions and about screen, the scoreboard, the batting and
// bowling statistics, the match result, and the change-bowler list.
// Members used here but declared elsewhere in the class:
//   public int getStringWidth(String s)
//   public void drawStr(Graphics g, int color, String str, int posX, int posY, int anchor)
//   public void getteamplayers(String team)
//   public Image runTimeImage(String image)
//   public void blinkPress5(Graphics g, String str)
//   public void setSoftkey(Graphics g, String lsk, String rsk)
//   public void paintCommonMenu(Graphics g)
//   public void drawTitle(Graphics g, String text)
class cricketcanvas extends Canvas implements Runnable {
	short boxX, boxW, boxY, boxH;

	short flagW = 12, flagH = 9;

	short width = 128;
	int COLOR_MENU_LINE = 0x01adad;
	int COLOR_TEXT_BG_HIGHLIGHT = 0x01adad;
	int SCREEN_WIDTH = 176;		// screen width
	int SCREEN_HEIGHT = 208;	// screen height

	int TX, TY;
	cricket main;
	ball b;

	String[] team;
	byte your_team, opp_team;

	/**
	 * start is the first FillDa line shown. Each frame draws up to maxDis + 2 lines from there.
	 */
	short start;
	byte maxDis;

	// Specifies which team is batting: 1 or 2
	byte ai = 0;

	// Specifies the list of names of players
	static String[] players;

	// Specifies the runs scored by a player, the fours hit, sixers hit & balls
	// faced
	static short[] runs, fours, sixers, balls_faced;
	static boolean[] batted;

	byte curr_bowler;
	static short[] bowler_runs;
	static short[] bowler_overs;
	static short[] curr_bowler1_wkts;
	short total_team1_extras;
	short total_team1_runs;
	short curr_number;
	static boolean bowlerstats;
	static boolean batsmanstats;
	static boolean show_scoreboard;
	short wickets;
	static boolean[] out;
	short bowler_point;
	boolean change_bowler;
	static boolean[] bowl_over;
	static short[] out_nature;
	short max_overs;
	boolean innings_over;
	static Vector new_bowler = new Vector(2);
	short opp_score;
	boolean match_result;
	boolean match_over;
	byte scroll_point;
	Image flags;

	int gap;
	String[] FillDa;
	boolean tmp_stats;
	boolean blinkPress5;
	int no_of_items;

	private void paintform(Graphics g) {
		paintCommonMenu(g);
		byte titlebary = 75;
		short y = (short) (boxY + 41);
		short y1 = (short) (boxY + boxH - 43);

		// Reference comparison: this is true only when screentype holds the same interned "form"
		// literal, not merely an equal string.
		if (main.screentype == "form") {
			drawTitle(g, "INSTRUCTIONS");
		} else {
			drawTitle(g, "ABOUT");
		}
		// Section headings are drawn centred, other lines left-aligned
		String temp[] = { "GAME MODES", "GAME RULES",
				"BATTING CONTROLS", "BOWLING CONTROLS",
				"FIELD SETTING RULES" };
		int k = 0;
		int j = 0;
		boolean flag = false;
		// Stops at the end of FillDa, so a short text draws fewer lines without indexing past the
		// array.
		for (int i = start; i < FillDa.length && i <= start + maxDis + 1; i++) {
			flag = false;
			String str = FillDa[i];
			for (k = 0; k < temp.length; k++) {
				// Trimmed so that padded heading lines still match the headings list.
				str = str.trim();
				if (((String) temp[k]).equals(str)) {
					// Anchor 17 is HCENTER|TOP, 20 is TOP|LEFT and 24 is TOP|RIGHT throughout.
					drawStr(g, 0, str, SCREEN_WIDTH / 2, titlebary + j
							* 8, 17);
					flag = true;
					break;
				}
			}
			if (!flag) {
				drawStr(g, 0, str, boxX + 3, titlebary + j * 8, 20);
			}
			j++;
		}
		g.setColor(0x0000);
		// Scroll arrows
		if (start > 0) {
			// Each arrow is three rows 5, 3 and 1 pixels wide inside a 3-pixel clip band. The up
			// arrow narrows upward and the down arrow narrows downward.
			g.setClip(0, y - 2, SCREEN_WIDTH, 3);
			g.drawRect(SCREEN_WIDTH / 2 - 3, y, 5, 1);
			g.drawRect(SCREEN_WIDTH / 2 - 2, y - 1, 3, 1);
			g.drawRect(SCREEN_WIDTH / 2 - 1, y - 2, 1, 1);

		}
		if (start + maxDis + 1 < FillDa.length) {
			g.setClip(0, y1 + 1, SCREEN_WIDTH, 3);
			g.drawRect(SCREEN_WIDTH / 2 - 3, y1, 5, 1);
			g.drawRect(SCREEN_WIDTH / 2 - 2, y1 + 1, 3, 1);
			g.drawRect(SCREEN_WIDTH / 2 - 1, y1 + 2, 1, 1);

		}

		// Widens the clip back to the whole screen plus the TX/TY margin, so later drawing is not
		// cut to the last arrow or flag band.
		g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

		setSoftkey(g, "", "BACK");

	}
	public void paintstats(Graphics g) {
		// Loaded on first use and kept for later frames.
		if (flags == null) {
			flags = runTimeImage("/flags.png");
		}
		if (!change_bowler) {
			byte gap1 = 8;
			if (show_scoreboard) {
				byte adjustX = 0;
				adjustX = 50;
				int gap = 8; // vertical gap between entries
				int s_y = boxY + 36;

				paintCommonMenu(g);
				// The scoreboard always lists from the first player.
				scroll_point = 0;
				drawTitle(g, "SCOREBOARD");

				// Display name of batting team
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);

				if (ai == 1) {
					drawStr(g, 0, "" + team[your_team], 30, 41,
							20);
					getteamplayers(team[your_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					// The flags image is a horizontal strip of flagW-wide cells, and the clip
					// exposes one cell. For team 3 the image is drawn at x = 10 - 36 = -26, so
					// strip pixels 36..47 land in the clip at 10..21.
					g.drawImage(flags, 10 - your_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}
				if (ai == 2) {
					drawStr(g, 0, "" + team[opp_team], 30, 41,
							20);
					getteamplayers(team[opp_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					g.drawImage(flags, 10 - opp_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}

				for (int i = 0; i < no_of_items; i++) {

					g.setColor(COLOR_MENU_LINE);

					g.fillRect(boxX, s_y - 1 + gap * i, boxW, 1);
					g.fillRect(boxX, s_y - 1 + gap * (i + 1), boxW, 1);

				}
				g.setColor(0);
				// Eleven players at most, and the loop leaves once no_of_items rows are filled.
				for (int i = scroll_point, j = 0; i < 11; i++) {
					byte tmp = (byte) players[i].length();
					if (tmp < 14) {
						tmp = (byte) players[i].length();
					} else {
						tmp = 14;
					}
					if (batted[i]) {
						// Batsmen who batted and are not out get a highlighted row with text
						// colour 1.
						if (!out[i]) {
							
							if (i < 11) {
								g.setClip(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
								g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
								g.fillRect(boxX, s_y + gap * j, boxW, gap - 1);

							}
							drawStr(g, 1, "" + players[i], boxX + 4, s_y
									+ gap * j, 20);
							// The current batsman is marked with a star after his name.
							if (i == curr_number)
								drawStr(g, 1, "*", boxX + 7
										+ getStringWidth(players[i]), s_y
										+ gap * j - 1, 20);
						} else {
							drawStr(g, 0, "" + players[i], boxX + 4, s_y
									+ gap * j, 20);
						}
					} else {
						drawStr(g, 0, "" + players[i], boxX + 4, s_y + gap * j,
								20);
					}
					g.setColor(0);

					if (batted[i]) {
						if (!out[i]) {
							// Runs are right-aligned and balls left-aligned at the same x (128 -
							// 30 + 50 = 148), so they read as "runs(balls)".
							drawStr(g, 1, "" + runs[i], width - 30 + adjustX,
									s_y + gap * j, 24);
							drawStr(g, 1, "(" + balls_faced[i] + ")", width
									- 30 + adjustX, s_y + gap * j, 20);
						} else {
							drawStr(g, 0, "" + runs[i], width - 30 + adjustX,
									s_y + gap * j, 24);
							drawStr(g, 0, "(" + balls_faced[i] + ")", width
									- 30 + adjustX, s_y + gap * j, 20);
						}
					}
					// Codes 1 to 4 each draw one letter at x = 125. Zero or any other code draws
					// nothing.
					if (out[i] && out_nature[i] > 0) {
						if (out_nature[i] == 1) {
							drawStr(g, 0, "B", 75 + adjustX, s_y + gap * j, 20);
						}
						if (out_nature[i] == 2) {
							drawStr(g, 0, "L", 75 + adjustX, s_y + gap * j, 20);
						}
						if (out_nature[i] == 3) {
							drawStr(g, 0, "R", 75 + adjustX, s_y + gap * j, 20);
						}
						if (out_nature[i] == 4) {
							drawStr(g, 0, "C", 75 + adjustX, s_y + gap * j, 20);
						}
					}
					j++;
					if (j > (no_of_items - 1)) {
						break;
					} // end if

				}

				// The footer sits below the player rows: OVERS and EXTRAS at s_y + 91, TOTAL at
				// s_y + 99.
				int ydec = -13;

				drawStr(g, 0, "TOTAL: " + total_team1_runs + "/" + wickets,
						boxX + 4, s_y + gap * 14 + ydec, 20);
				// Shown as completed overs, a dot, then balls of the current over.
				drawStr(g, 0, "OVERS: " + b.overs + "." + ball.ball_cnt, boxX + 4,
						s_y + gap * 13 + ydec, 20);
				drawStr(g, 0, "EXTRAS: " + total_team1_extras, SCREEN_WIDTH - 8,
						s_y + gap * 13 + ydec, 24);

				if (match_over)
					drawStr(g, 0, "MATCH OVER", SCREEN_WIDTH / 2 + 14, s_y
							+ gap * (15) + 2 + ydec-7, 17);
				else if (innings_over)
					drawStr(g, 0, "INNINGS OVER", SCREEN_WIDTH / 2 + 14, s_y
							+ gap * (15) + 2 + ydec-7, 17);

				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				// Back is offered when tmp_stats is set; otherwise the blinking prompt is shown.
				if (tmp_stats == true) {
					setSoftkey(g, "", "Back");
				} else {
					blinkPress5(g, "PRESS 5");
				}

				return;
			} else if (batsmanstats) {
				byte adjustX = 0;
				adjustX = 10;

				int s_y = boxY + 38;
				byte n_x;
				n_x = 10;

				// Format title of menu
				paintCommonMenu(g);
				drawTitle(g, "BATTING STATS");
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				if (ai == 1) {
					drawStr(g, 0, "" + team[your_team], 30, 41,
							20);
					getteamplayers(team[your_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					g.drawImage(flags, 10 - your_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}
				if (ai == 2) {
					drawStr(g, 0, "" + team[opp_team], 30, 41,
							20);
					getteamplayers(team[opp_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					g.drawImage(flags, 10 - opp_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}

				// Display the score of each player (name, runs, balls, 4's,
				// 6's)
				drawStr(g, 0, "NAME", 12, s_y, 20);
				// Column x values: runs at 70, balls at 98.
				drawStr(g, 0, "R'S", 60 + adjustX, s_y, 20);
				drawStr(g, 0, "B'S", 78 + adjustX + n_x, s_y, 20);
				// The last two columns use a wider offset: fours at 126, sixes at 147.
				adjustX = 20;
				drawStr(g, 0, "4's", 96 + adjustX + n_x, s_y, 20);
				drawStr(g, 0, "6's", 117 + adjustX + n_x, s_y, 20);
				byte gap = 8;
				short i=0 , j=0;
				// Row 0 is the header, so player i is drawn on row j + 1.
				for ( i = 0, j = 0; i < 11; i++) {
					g.setColor(COLOR_MENU_LINE);
					g.fillRect(boxX, s_y - 1 + gap * (j + 1), boxW, 1);
					// No divider is drawn under the eleventh row.
					if (i < 10) {
						g.fillRect(boxX, s_y - 1 + gap * (j + 2), boxW, 1);
					}
					g.setColor(0);
					byte tmp = (byte) players[i].length();
					// Names are cut to at most 9 characters to fit before the runs column.
					if (tmp < 9) {
						tmp = (byte) players[i].length();
					} else {
						tmp = 9;
					}
					
					if (batted[i]) {
						if (!out[i]) {
							
							g.setClip(0,0,SCREEN_WIDTH,SCREEN_HEIGHT);
							g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
							g.fillRect(boxX, s_y + gap * (j + 1), boxW, gap-1);
							drawStr(g, 1, "" + players[i].substring(0, tmp),
									boxX + 4, s_y + gap * (j + 1), 20);
							if (i == curr_number)
								drawStr(g, 1, "*", boxX + 7
										+ getStringWidth(players[i]), s_y
										+ gap * (j + 1) - 1, 20);
						} else {
							drawStr(g, 0, "" + players[i].substring(0, tmp),
									boxX + 4, s_y + gap * (j + 1), 20);
						}
					} else {
						drawStr(g, 0, "" + players[i].substring(0, tmp),
								boxX + 4, s_y + gap * (j + 1), 20);
					}

					if (batted[i]) {
						if (!out[i]) {
							// Reset per row because the previous row left adjustX at 20.
							adjustX = 10;
							drawStr(g, 1, "" + runs[i], 60 + adjustX, s_y
									+ gap * (j + 1), 20);
							drawStr(g, 1, "" + balls_faced[i], 78 + adjustX
									+ n_x, s_y + gap * (j + 1), 20);
							adjustX = 20;
							drawStr(g, 1, "" + fours[i], 96 + adjustX + n_x,
									s_y + gap * (j + 1), 20);
							drawStr(g, 1, "" + sixers[i], 117 + adjustX + n_x,
									s_y + gap * (j + 1), 20);
						} else {
							adjustX = 10;
							drawStr(g, 0, "" + runs[i], 60 + adjustX, s_y
									+ gap * (j + 1), 20);
							drawStr(g, 0, "" + balls_faced[i], 78 + adjustX
									+ n_x, s_y + gap * (j + 1), 20);
							adjustX = 20;
							drawStr(g, 0, "" + fours[i], 96 + adjustX + n_x,
									s_y + gap * (j + 1), 20);
							drawStr(g, 0, "" + sixers[i], 117 + adjustX + n_x,
									s_y + gap * (j + 1), 20);

						}

					}
					j++;

				}

				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				setSoftkey(g, "", "Back");
			} else if (bowlerstats) {
				byte adjustX = 0;
				adjustX = 30;
				int s_y = boxY + 37;

				// Format title of menu
				paintCommonMenu(g);
				drawTitle(g, "BOWLING STATS");
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				// The bowling side is the team not batting, so the ai tests are the reverse of the
				// batting screens.
				if (ai == 2) {
					drawStr(g, 0, "" + team[your_team], 30, 41,
							20);
					getteamplayers(team[your_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					g.drawImage(flags, 10 - your_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}
				if (ai == 1) {
					drawStr(g, 0, "" + team[opp_team], 30, 41,
							20);
					getteamplayers(team[opp_team]);
					// Flag
					g.setClip(10, 39, flagW, flagH);
					g.drawImage(flags, 10 - opp_team * flagW, 39, 0);
					g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
							+ TY);
				}				
				
				drawStr(g, 0, "NAME", 12, s_y, 20);
				drawStr(g, 0, "O", 70 + adjustX, s_y, 20);
				drawStr(g, 0, "R", 90 + adjustX, s_y, 20);
				drawStr(g, 0, "W", 110 + adjustX, s_y, 20);

				byte gap = 8;
				// Moves player rows 2 pixels below the header.
				s_y += 2;
				// Only players who have bowled are listed
				int i = 0, j = 0;
				for ( i = 0, j = 0; i < 11; i++) {
					if (bowl_over[i] || bowler_overs[i] > 0) {
						g.setColor(COLOR_MENU_LINE);
						g.fillRect(boxX, s_y - 1 + gap * (j + 1), boxW, 1);
						g.fillRect(boxX, s_y - 1 + gap * (j + 2), boxW, 1);
						byte tmp = (byte) players[i].length();
						if (tmp < 11) {
							tmp = (byte) players[i].length();
						} else {
							tmp = 11;
						}
						drawStr(g, 0, "" + players[i].substring(0, tmp), 12, s_y
								+ gap * (j + 1), 20);
						// The current bowler's over in progress is shown as overs.balls
						if (curr_bowler == i && ball.ball_cnt > 0
								&& bowler_overs[i] <= max_overs / 5) {
							// With integer division, max_overs 20 gives a limit of 4. A bowler
							// with 3 completed overs and 2 balls shows "3.2".
							drawStr(g, 0, "" + bowler_overs[i] + "."
									+ ball.ball_cnt, 70 + adjustX, s_y + gap
									* (j + 1), 20);
						} else {
							drawStr(g, 0, "" + bowler_overs[i], 70 + adjustX, s_y
									+ gap * (j + 1), 20);
						}
						drawStr(g, 0, "" + bowler_runs[i], 90 + adjustX, s_y
								+ gap * (j + 1), 20);
						drawStr(g, 0, "" + curr_bowler1_wkts[i], 110 + adjustX, s_y
								+ gap * (j + 1), 20);
						// j counts only listed bowlers, so skipped players leave no empty rows.
						j++;
						
					}
				}
				
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				setSoftkey(g, "", "Back");
			} else if (match_result) {
				paintCommonMenu(g);
				drawTitle(g, "MATCH RESULT");
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT + TY);
				// total_team1_runs belongs to the batting side chosen by ai. When ai is 1 it is
				// your_team's score.
				if (total_team1_runs > opp_score) {
					if (ai == 1)
						drawStr(g, 0, team[your_team], SCREEN_WIDTH / 2,
								SCREEN_HEIGHT / 2 - 8, 17);
					else
						drawStr(g, 0, team[opp_team], SCREEN_WIDTH / 2,
								SCREEN_HEIGHT / 2 - 8, 17);
					drawStr(g, 0, "WON THE MATCH", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 + 3, 17);
				} else if (total_team1_runs < opp_score) {
					if (ai == 1)
						drawStr(g, 0, team[opp_team], SCREEN_WIDTH / 2,
								SCREEN_HEIGHT / 2 - 8, 17);
					else
						drawStr(g, 0, team[your_team], SCREEN_WIDTH / 2,
								SCREEN_HEIGHT / 2 - 8, 17);

					drawStr(g, 0, "WON THE MATCH", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 + 3, 17);
				} else {
					// Equal scores give a tie.
					drawStr(g, 0, "MATCH TIED", SCREEN_WIDTH / 2,
							SCREEN_HEIGHT / 2 - 2, 17);
				}
				blinkPress5(g, "PRESS 5");

			}
		} else {
			paintCommonMenu(g);
			drawTitle(g, "CHANGE BOWLER");
			int s_y = boxY + 36;
			byte gap1 = 8;			
			// Flag
			if (ai == 2) {
				drawStr(g, 0, "" + team[your_team], 30, 41,
						20);
				getteamplayers(team[your_team]);
				// Flag
				g.setClip(10, 39, flagW, flagH);
				g.drawImage(flags, 10 - your_team * flagW, 39, 0);
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
						+ TY);
			}
			if (ai == 1) {
				drawStr(g, 0, "" + team[opp_team], 30, 41,
						20);
				getteamplayers(team[opp_team]);
				// Flag
				g.setClip(10, 39, flagW, flagH);
				g.drawImage(flags, 10 - opp_team * flagW, 39, 0);
				g.setClip(-TX, -TY, SCREEN_WIDTH + TX, SCREEN_HEIGHT
						+ TY);
			}			
			int j = 0;			
			// At most seven candidates are listed.
			int k = new_bowler.size();
			if (k > 7)
				k = 7;
			// The current bowler is skipped in the list
			for (int i = 0; i < k; i++) {
				g.setColor(COLOR_MENU_LINE);
				g.fillRect(boxX, s_y - 1 + gap1 * i, boxW, 1);
				g.fillRect(boxX, s_y - 1 + gap1 * (i + 1), boxW, 1);
				// new_bowler holds Integer player indices.
				byte tmp = ((Integer) new_bowler.elementAt(i)).byteValue();

				if (tmp != curr_bowler) {

					// bowler_point indexes the visible rows after the current bowler is skipped,
					// not positions in new_bowler.
					if (bowler_point == j) {
						g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
						g.fillRect(boxX, s_y  + gap1 * (bowler_point), boxW,
								 gap1 - 1);
						drawStr(g, 1, "" + players[tmp], SCREEN_WIDTH / 2, s_y
								+ gap1 * j, 17);
					} else {
						
						drawStr(g, 0, "" + players[tmp], SCREEN_WIDTH / 2, s_y
								+ gap1 * j, 17);
					}
					j++;
				}
			}

			// Only Select is offered, so this screen has no back option.
			setSoftkey(g, "Select", "");

		}
	}
}
