import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

class cricketcanvas 
extends Canvas
implements Runnable
{
	boolean press5tostart = true;
	soundControl soundController;
	boolean disp_newgame = false;
	cricket main;
	Thread thread;
	boolean gameover;
	boolean running;
	boolean run;
	ball b;
	bat bt;
	keeper kp;
	boolean first;
	boolean go_back;
	byte runs_taken;
	boolean take_run;
	byte point;
	boolean cont;
	String[] team;
	byte your_team;
	byte opp_team;
	byte no_of_teams;
	byte field_point;
	String current_title;
	String current_items[];
	Image jump;
	byte ai;
	byte bowler_hand;
	byte bowling_side;
	static boolean bowlerstats;
	static boolean batsmanstats;
	static boolean show_scoreboard;
	short wickets;
	short bowler_point;
	boolean change_bowler;
	short max_overs;
	boolean innings_over;
	boolean second_innings;
	static Vector new_bowler = new Vector(2);
	boolean match_result;
	boolean match_over;
	byte scroll_point;
	byte scroll_bat_point;
	Image baller;
	Image batsman;
	Image stadium;
	byte settings_poshort;
	int keyDail;
	boolean binterruptOccured;
	boolean BsubM;
	int no_of_items;
	boolean tmp_stats;
	byte flash_ctr;
	Image Fstadium;
    
	public void canvaskeyPressed(int i) {
		
			// While batting with the ball in play (states 7, 10, 11, 12), 2 and 8 are ignored and
			// 5 is first passed through translate.
			if (ai == 1  && 
					 (b.ball_state == 10
					|| b.ball_state == 12 || b.ball_state == 11 ||
					b.ball_state == 7))
				if (i == KEY_NUM2 || i == KEY_NUM8)
					return;
				else if (i == KEY_NUM5)
					i = translate(i);
		

		if (i == KEY_NUM5) {
			press5tostart = false;
			// While the flash animation runs, 5 only resets it and does nothing else.
			if (flash_ctr > 0) {
				resetAni();
				return;
			}
			if (ai == 1){
		if(!innings_over){
			// A new delivery may start only from states 0, 6 or 9 and with fewer than 10 wickets
			// down.
			if ((b.ball_state == 0 ||
						b.ball_state == 6 ||
						b.ball_state == 9)
					&& wickets != 10) {
				initialization_on_fire();
				b.ball_state = 1;
				b.set_ball_pitch();
			} else if(!bt.setting_done)
				if(b.ball_state == 4)
					bt.set_bat_type(5);
				else if(b.ball_state == 5)
					bt.set_bat_type(5);
		}
			}
			else
			{
				if(!innings_over){
				if ((b.ball_state == 0 ||
						b.ball_state == 6 ||
						b.ball_state == 9)
						&& wickets != 10) {
					initialization_on_fire();
					b.set_ball_pitch();
				} else if(b.ball_state == 1) {
					if (b.mark_ctr < 8)
			       		b.mark_ctr = 8;
				} else if (b.ball_state == 2) {
					// a hard delivery is called a no ball
					if (b.force >= 8) {
						b.no_ball = true;
						b.umpire_state = 3;
					}
					b.ball_state = 0;
					b.set_frames();
				}
		}
		}
		}

		if (i == KEY_NUM2 && !gameover){
			if(ai == 1){
				if(!bt.setting_done)
					if(b.ball_state == 4)
						bt.set_bat_type(2);
					else if(b.ball_state == 5)
						bt.set_bat_type(2);
			if (b.ball_state == 10
					|| b.ball_state == 12
					|| b.ball_state == 11) {
				// 2 and 8 use opposite parity of runs_taken: with an even count 8 takes a run and
				// 2 goes back; with an odd count it is the reverse.
				if (runs_taken % 2 != 0){
				take_run = true;
				go_back = false;
					}
				else{
					take_run = false;
					go_back = true;
				}
			}
			}
			else if (ai == 2)
				if (b.ball_state == 1) {
					b.marker_side = 2;
					b.move_marker = true;
				}
		}

			if (i == KEY_NUM4 && !gameover)
				if (ai == 2) {
					if (b.ball_state == 1) {
						b.marker_side = 1;
						b.move_marker = true;
					} else if (b.ball_state == 2) {
						b.swing_dir = 1;
						b.swinging = true;
						first = true;
						// Swing is held within -2..2; 4 lowers it and 6 raises it.
						if (b.swing > -2)
							b.swing--;
					}
				} else if(!bt.setting_done) {
					if(b.ball_state == 4)
						bt.set_bat_type(4);
					else if(b.ball_state == 5)
						bt.set_bat_type(4);
					if (b.ball_state == 1 || b.ball_state == 3)
						bt.left = true;
				}

			if (i == KEY_NUM6 && !gameover)
				if (ai == 2) {
					if (b.ball_state == 1) {
						b.marker_side = 3;
						b.move_marker = true;
					} else if (b.ball_state == 2) {
						b.swing_dir = 2;
						b.swinging = true;
						first = true;
						if (b.swing < 2)
							b.swing++;
					}
				} else if(!bt.setting_done){
					if(b.ball_state == 4)
						bt.set_bat_type(6);
					else if(b.ball_state == 5)
						bt.set_bat_type(6);
					if (b.ball_state == 1 || b.ball_state == 3)
						bt.right = true;
				}
			if (i == KEY_NUM8 && !gameover)
				if (ai == 1) {
					if(!bt.setting_done)				
						if(b.ball_state == 4)
							bt.set_bat_type(8);
						else if(b.ball_state == 5)
							bt.set_bat_type(8);
							else if(b.ball_state == 11)
								bt.set_bat_type(8);
					if (b.ball_state == 10
							|| b.ball_state == 12) {
						if (runs_taken % 2 == 0) {
							take_run = true;
							go_back = false;
						} else {
							take_run = false;
							go_back = true;
						}
					}
				} else {
					if (b.ball_state == 1) {
						b.marker_side = 4;
						b.move_marker = true;
					}
			    }
		
		switch(i){
			case KEY_NUM1:	if (ai == 1)
								if(!bt.setting_done){
								if(b.ball_state == 4)
									bt.set_bat_type(1);
								else if(b.ball_state == 5)
									bt.set_bat_type(1);
								}
						break;
			case KEY_NUM3:	if (ai == 1)
								if(!bt.setting_done){
								if(b.ball_state == 4)
							bt.set_bat_type(3);
								else if(b.ball_state == 5)
									bt.set_bat_type(3);
								}
						break;
			case KEY_NUM7:	if (ai == 1)
							if(!bt.setting_done){
								if(b.ball_state == 4)
							bt.set_bat_type(7);
							else if(b.ball_state == 5)
								bt.set_bat_type(7);
							}
						break;
			case KEY_NUM9:	if (ai == 1)
								if(!bt.setting_done){
								if(b.ball_state == 4)
							bt.set_bat_type(9);
								else if(b.ball_state == 5)
									bt.set_bat_type(9);
								}
						break;
		}
	}
	public void statskeyPressed(int i) {
		if (i == KEY_NUM5) {
			// The 5 key does not return after softkey1, so the checks below see the state softkey1
			// leaves.
			if (change_bowler)
				softkey1();
			if (tmp_stats)
				return;
			if (innings_over && show_scoreboard){
				main.screentype = "menu";
				current_title = "ingame menu";
				String[] after_over_menu_items = {"next inning", "statistics", "Quit"};
				current_items = after_over_menu_items;
				show_scoreboard = false;
				match_result = false;
				batsmanstats = false; 
				match_over = false;
				bowlerstats = false;
				if(ai == 2)
					getteamplayers(team[your_team]);
				else
					getteamplayers(team[opp_team]);
			} else if (match_over && show_scoreboard) {
				innings_over = false;
				show_scoreboard = false;
				batsmanstats = false; 
				match_over = false;
				match_result = false;
				cont = false;
				bowlerstats = false;
				second_innings = false;
				b.overs = 0;
				if(ai == 2)
					getteamplayers(team[your_team]);
				else
					getteamplayers(team[opp_team]);
				main.screentype = "menu";
				String[] main_menu_items = {"Quick Game", "Settings", "Instructions", "About", "Exit"};
				match_over = false;
				point = 0;
				current_title = "main menu";
				current_items = main_menu_items;
				unloadImages();
			} else if (match_over){
				show_scoreboard = true;
				match_result = false;
			}
		}

		if (i == KEY_NUM2) {
			if (change_bowler) {
				if (bowler_point > 0)
					bowler_point--;
				else
					bowler_point = (short) (new_bowler.size() - 1);
			} else {
				if (show_scoreboard)
					if (scroll_point > 0)
						scroll_point--;
				if (batsmanstats)
					if (scroll_bat_point > 0)
						scroll_bat_point--;
			}
		}

		if (i == KEY_NUM8) {
			if (change_bowler) {
				if (bowler_point < new_bowler.size() - 1)
					bowler_point++;
				else
					bowler_point = 0;
			} else {
				if (show_scoreboard)
					if (scroll_point < no_of_items)
						scroll_point++;
				if (batsmanstats)
					if (scroll_bat_point < no_of_items)
						scroll_bat_point++;
			}
		}
	}
	public void menukeyPressed(int i) {
		// The new-game prompt consumes every key: left softkey or 5 confirms, right softkey
		// dismisses.
		if (disp_newgame) {
			if (i == -6 || i == 6 || i == KEY_NUM5) {
				disp_newgame = false;
				cont = false;
				main.select(0, false);
			} else if (i == -7 || i == 7)
				disp_newgame = false;
			return;
		}
		if (i == KEY_NUM5) {
			// 5 acts as the left softkey, except on the quit and exit screens.
			if(!current_title.equals("quit") && !current_title.equals("exit"))
			softkey1();
			return;
		}

		if (current_title.equals("exit") 
		|| current_title.equals("settings") || current_title.equals("loss toss")) {
			if (current_title.equals("settings")) {
				if (i == KEY_NUM8 || i == KEY_NUM2) {
					// The settings screen has two entries, so up and down both toggle between
					// them.
					settings_poshort = (byte) ((settings_poshort == 0) ? 1 : 0);
				}
			}
		} else {
			if (i == KEY_NUM2) {
				if (!cont) {
					if (point > 0)
						point--;
					else
						point = (byte) (current_items.length - 1);
				} else {
					if (point > 0)
						point--;
					else
						point = (byte) (current_items.length - 1);
				}
			}
			if (i == KEY_NUM8) {
				if (!cont) {
					if (point < (current_items.length - 1))
						point++;
					else
						point = 0;
				} else {
					if (point < (current_items.length - 1))
						point++;
					else
						point = 0;
				}
			}

		}
		if (i == KEY_NUM6) {

			if ((current_title == "odi") || (current_title == "select team")) {
				your_team = (byte) ((your_team < no_of_teams - 1) ? (your_team + 1)
						: 0);
			}
			if (current_title == "select opp") {
				opp_team = (byte) ((opp_team < no_of_teams - 1) ? (opp_team + 1)
						: 0);
				// Skips your_team when cycling. With no_of_teams 4, your_team 3 and opp_team 2: 2
				// becomes 3, matches, becomes 4, and wraps to 0.
				opp_team = (byte) ((opp_team == your_team) ? (opp_team + 1)
						: opp_team);
				opp_team = (byte) ((opp_team > no_of_teams - 1) ? (opp_team = 0)
						: opp_team);
			}
			if (current_title.equals("field_setting_menu")) {
				// Fielding presets change only while bowling and outside a free hit. Before
				// max_overs / 5 overs, only presets 0 and 1 toggle; after that all four cycle.
				// With 50 overs the limit is 10.
				if (ai == 2)
				if (!b.freehit_restriction) {
				if(this.max_overs == 20){
					if(b.overs >= 6){
						if(field_point < 3)
							field_point++;
						else
							field_point = 0;
					}
					else{
						if(b.overs >= (max_overs / 5))
						{
						if(field_point < 3)
						field_point++;
						else
							field_point = 0;
						}
							else{
								if(field_point == 0)
								field_point = 1;
								else field_point = 0;
							}
					}
				}
				else{
				if(b.overs >= (max_overs / 5))
				{
				if(field_point < 3)
				field_point++;
				else
					field_point = 0;
				}
					else{
						if(field_point == 0)
						field_point = 1;
						else field_point = 0;
					}
				}
				// set_fielders takes a 1-based preset, 1 to 4.
				kp.set_fielders(field_point + 1);
				}
				}
			}
		
		if (i == KEY_NUM4) {
					if ((current_title == "odi") || (current_title == "select team")) {
						your_team = (byte) ((your_team > 0) ? (your_team - 1)
								: (no_of_teams - 1));
					}
					if (current_title == "select opp") {
						opp_team = (byte) ((opp_team > 0) ? (opp_team - 1)
								: (no_of_teams - 1));
						// The byte can go negative here. With your_team 0 and opp_team 1: 1
						// becomes 0, matches, becomes -1, and is then reset to 3.
						opp_team = (byte) ((opp_team == your_team) ? (opp_team - 1)
								: opp_team);
						opp_team = (byte) ((opp_team < 0) ? (opp_team = (byte) (no_of_teams - 1))
								: opp_team);
					}
					if (current_title.equals("field_setting_menu")) {
						if (ai == 2)
						if (!b.freehit_restriction) {
							if(this.max_overs == 20){
								if(b.overs >= 6){
									if(field_point > 0)
										field_point--;
									else
										field_point = 3;
								}
								else{
									if(b.overs >= (max_overs / 5))
									{
										if(field_point > 0)
											field_point--;
										else
											field_point = 3;
									}
										else{
											if(field_point == 0)
											field_point = 1;
											else field_point = 0;
										}
								}
							}
							else{
							if(b.overs >= (max_overs / 5))
							{
								if(field_point > 0)
									field_point--;
								else
									field_point = 3;
							}
								else{
									if(field_point == 0)
									field_point = 1;
									else field_point = 0;
								}
							}
				    kp.set_fielders(field_point + 1);
						}
						}
					}
	}
	public void keyPressed(int keyCode) {
		// Code -10 always returns here, before keyDail is recorded or any interrupt handling runs.
		if (keyCode == -10) {
			return;
		}
		
		this.keyDail = keyCode;
		
		// While an interrupt is pending, every key is swallowed except 5 or FIRE, which clears it
		// and resumes through showNotify.
		if(binterruptOccured)
		{
			if(keyCode == KEY_NUM5 || getGameAction(keyCode) == Canvas.FIRE)
			{
				binterruptOccured = false;
			run = true;
			showNotify();
			}
			return;
		}
		
		if(keyCode == -11)
		{
			run = true;
			binterruptOccured = true;
			showNotify();
		}
		else if(keyCode == -10)
		{
			run = false;
			binterruptOccured = false;
			soundController.stopSound();
			return;
		}
		
		// Beyond the logo screen, keys are handled only while b.over_end or BsubM is set.
		if (main.screentype.equals("logo"))
			return;
		else if(b.over_end || BsubM) {
		} else
			return;
		

		if (show_scoreboard && !tmp_stats)
			if (match_over || innings_over)
				if (keyCode == -6 || keyCode == -7) {
					System.out.println("in here returining the systm __________________________");
					return;
				}
		
			
		// The game thread is started on the first handled key, with run false until a delivery
		// begins.
		if (thread == null) {
			running = true;
			run = false;
			thread = new Thread(this);
			thread.start();
		}
		// On the exit or quit screens, or while the new-game prompt shows, only softkey codes get
		// past this point.
		if ((!current_title.equals("exit") &&
				!current_title.equals("quit") && !disp_newgame) || keyCode == -6
				|| keyCode == -7 || keyCode == 6 || keyCode == 7) {
		} else
			return;
		// map game actions of non-softkeys onto the number keys
		if (keyCode == -6 || keyCode == -7 || keyCode == 6
				|| keyCode == 7) {
		} else {
			if (getGameAction(keyCode) == Canvas.FIRE) {
				keyCode = KEY_NUM5;
			} else if (getGameAction(keyCode) == Canvas.UP) {
				keyCode = KEY_NUM2;
			} else if (getGameAction(keyCode) == Canvas.DOWN) {
				keyCode = KEY_NUM8;
			} else if (getGameAction(keyCode) == Canvas.LEFT) {
				keyCode = KEY_NUM4;
			} else if (getGameAction(keyCode) == Canvas.RIGHT) {
				keyCode = KEY_NUM6;
			}
		}
		
    	// Runs after the game-action mapping, so FIRE, UP and DOWN are also ignored on the
    	// confirmation screens.
    	if ((keyCode == KEY_NUM5 || keyCode == KEY_NUM2 || keyCode == KEY_NUM8)
				&& (current_title.equals("exit") ||
						current_title.equals("quit") || disp_newgame)) {
			return;
		} 
		
		// While the match result shows, any key except 5 just switches to the stats screen.
		if (match_result)
			if (keyCode != KEY_NUM5)
			{
				main.screentype = "stats";
				return;
			}
		
		if (main.screentype.equals("splash")
				&& keyCode == KEY_NUM5) {

			jump = null;
			unloadSplashImg();
			main.screentype = "menu";
			
		}
		
		else if ((keyCode == -6 || keyCode == 6)
				&& main.screentype != "splash") {
				softkey1();
		} else if (keyCode == -7 || keyCode == 7) {
			softkey2();
		} else if (main.screentype == "menu")
			menukeyPressed(keyCode);
		else if (main.screentype == "stats")
			statskeyPressed(keyCode);
		else if (main.screentype == "canvas")
			canvaskeyPressed(keyCode);
		else if (main.screentype == "form" || main.screentype == "about"){
			aboutkeyPressed(keyCode);
		}
		repaint();
	}
	private void initialization_on_fire()
	{
		// Menu and stadium images are dropped before play to free memory.
		batsman = stadium = Fstadium  = baller = null;
		unloadMenu();
		run = true;
		resetAni();
		b.single_ball_mess = false;
		// The start position passed to b.init depends on bowler type, bowling hand and side.
		if (b.bowler_type == 0) {
			if (bowler_hand == 2) {
				if (bowling_side == 1)
					b.init(44, 64);
				else
					b.init(88, 64);
			} else {
				if (bowling_side == 1)
					b.init(90, 64);
				else
					b.init(26, 64);
			}
		} else
		{
			if (bowler_hand == 2) {
				if (bowling_side == 1)
					b.init(45, 62);
				else
					b.init(104, 62);
			} else {
				if (bowling_side == 1)
					b.init(95, 62);
				else
					b.init(42, 62);
			}
		}
		bt.init(58, -1);
		kp.init(59, 0);
	}
}
