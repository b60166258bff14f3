/*
 * The MIDlet puts one canvas on the display, keeps a single hint flag in a record store, and turns
 * menu choices into changes of canvas fields. The constructor opens the "T20" store and reads the
 * flag into the canvas. It then loads the canvas objects and images and shows the canvas with
 * screentype set to "logo". startApp only reads descriptor properties. The select methods take a
 * menu index and write fields such as current_title, current_items, static stat flags and the
 * local screentype string, which names the mode being switched to. destroyApp saves the flag
 * before clearing the canvas's running field.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;

public class cricket extends MIDlet {
	Display display;
    cricketcanvas screen;
	/**
	 * Mode name written by the selection methods, one of "logo", "about", "form", "canvas", "menu"
	 * or "stats"; it stays empty until the constructor sets "logo".
	 */
	String screentype="";
	/**
	 * In select, for index 0, false resumes play or exits and true builds the in-game menu;
	 * starting a new over in sel_after_over_menu clears it.
	 */
	boolean temp_cont;
	/**
	 * Null if opening the store failed in the constructor, in which case saveHints and loadHints
	 * return at once.
	 */
	RecordStore rs; 
	/**
	 * These descriptor values are filled in startApp; getAppProperty gives null for any property
	 * the descriptor lacks.
	 */
	public String version;
	public String midletname;
	public String vendor;
	public String published_by;
	public String publisher_url;
	public String support;

	/**
	 * The canvas must exist before loadHints runs, because loadHints writes screen.hint. A failure
	 * to open the store is swallowed, so the game still starts with the canvas's own default for
	 * hint.
	 */
	public cricket() {
		screen = new cricketcanvas(this);
		try {
			rs = RecordStore.openRecordStore("T20",true);
			loadHints();
		} catch (Exception e) {
		}

		// Objects are loaded after the hint is read, and images before the canvas is made current.
		screen.loadobjects();
		
		screentype="logo";
		screen.loadImages();
		display = Display.getDisplay(this);
		display.setCurrent(screen);
	}

	/**
	 * Only reads properties; the version read here is later shown on the about screen.
	 */
	public final void startApp() throws MIDletStateChangeException {
		version = this.getAppProperty("MIDlet-Version");
		midletname = this.getAppProperty("MIDlet-Name");
		vendor = this.getAppProperty("MIDlet-Vendor");
		published_by = this.getAppProperty("Published-by");
		publisher_url = this.getAppProperty("Publisher-url");
		support = this.getAppProperty("Support");
	}

	public final void pauseApp() {
	}

	/**
	 * The hint is saved before the canvas is stopped. saveHints catches its own exceptions, so
	 * running is still cleared if the save fails.
	 */
	public final void destroyApp(boolean unconditional) {
		try {
			saveHints();
			screen.running = false;
		} catch (Exception ignored) {
		}
	}

	/**
	 * Rewrites the store from scratch by closing, deleting and reopening it. In a freshly created
	 * store getNumRecords is 0, so the flag goes in through addRecord and gets record ID 1, the ID
	 * that loadHints reads. setRecord is used only if the reopened store already holds records.
	 * Any failure is swallowed.
	 */
	public void saveHints() {
		if (rs == null) {
			return;
		}
		try {
			// an open record store cannot be deleted
			rs.closeRecordStore();
			RecordStore.deleteRecordStore("T20");
			rs =  RecordStore.openRecordStore("T20",true);
			// The flag is stored as the text "true" or "false" in the platform default encoding,
			// matching the comparison in loadHints.
			String str = screen.hint ? "true" : "false";
			byte[] data = str.getBytes();
			if (rs.getNumRecords() <= 0) {
				rs.addRecord(data, 0, data.length);
			} else {
				rs.setRecord(1, data, 0, data.length);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Reads record 1. On a first run the store is empty, so getRecord throws, the exception is
	 * swallowed and hint keeps its current value. Any stored text other than "true" sets hint to
	 * false.
	 */
	public void loadHints() {
		if (rs == null) {
			return;
		}
		try {
			byte[] data = rs.getRecord(1);
			String str = new String(data);
			if (str.equals("true")) {
				screen.hint = true;
			} else {
				screen.hint = false;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * point is the chosen main-menu index and cont tells whether a continue entry is shown. After
	 * the shift, 0 resumes or opens the in-game menu, 1 continues or starts a new game, 2 opens
	 * settings, 3 shows the help text, 4 shows the about text and 5 exits. For example, with no
	 * continue entry on the main menu, the first item's index 0 becomes 1 and takes the new-game
	 * path, and index 3 becomes 4, the about screen.
	 */
	public void select(int point,boolean cont) {
		// without a continue entry the main menu items start one index earlier
		if (!cont && screen.current_title.equals("main menu")) {
			point++;
		}
		
		// Before appending, the header, scroll start, scroll increment and text lines are reset,
		// so the about text is not added onto earlier text.
		if (point == 4) {
			screen.bgHeader = null;
			screentype="about";
			screen.start=0;
			screen.incD = 0;
			screen.text_lines = null;
			screen.append("IND Vs SL");
			screen.append("The game and all its assets are the property of Bluefin Studio Co. No part of the game may be copied, reproduced or distributed without the prior written permission of Bluefin Studio Co.");
			screen.append("\u00A9 Bluefin Studio Co.");
			screen.append("All rights reserved.");
			screen.append("Developed and distributed by: Bluefin Studio.");
			screen.append("URL: www.bluefin-studio.example");
			screen.append("Support: support@bluefin-studio.example");
			screen.append("");
			screen.append("Version:" + version);
			screen.append("");
			screen.append("Credits:");
			screen.append("DIRECTOR PRODUCTION & DELIVERY");
			screen.append("Tarun Velkar");
			screen.append("");
			screen.append("ASSOCIATE PRODUCERS");
			screen.append("Nikhil Barve");
			screen.append("Omkar Jadhavi");
			screen.append("");
			screen.append("DEPLOYMENT MANAGER");
			screen.append("Rohan Mehtal");
			screen.append("");
			screen.append("PROGRAMMERS");
			screen.append("Kunal Pawde");
			screen.append("");
			screen.append("GRAPHIC ARTISTS");
			screen.append("Meera Salvekar");
			screen.append("Vivek Dhanore");
			screen.append("Imran Kazimi");
			screen.append("");
			screen.append("QA MANAGER");
			screen.append("Sameer Oberai");
			screen.append("");
			screen.append("QA LEAD");
			screen.append("Faisal Qadri");
			screen.append("");
			screen.append("QUALITY ASSURANCE");
			screen.append("Ajay Srinath");
			screen.append("Nitin Korde");
			screen.append("Deepak Rawle");
			screen.append("Pooja Nandre");
			screen.append("Kavya Rathod");
			screen.append("Harpal Sodhi");
			screen.append("Yash Kothane");
			
		}
		else if (point == 3) {
			// The help text uses the "form" mode and the same reset steps as the about screen.
			screen.bgHeader = null;
			screentype="form";
			screen.start=0;
			screen.incD = 0;
			screen.text_lines = null;
			screen.append("GAME MODES");
			screen.append("");
			screen.append("Quick Game:");
			screen.append("Play as India or Sri Lanka and steer your team to victory in this single match cricket bonanza.");
			screen.append("GAME RULES");
			screen.append(" ");
			screen.append("1. Free Hit - If the bowler bowls a no-ball, then the next delivery will be a free hit for the facing batsman. The batsman cannot be dismissed off the free hit, except being run out.");
			screen.append(" ");
			screen.append("2. Bowler's Quota - Bowlers are allowed to bowl as per the following rules - ");
			screen.append("For a  5 Overs Game - Each bowler can bowl a maximum of 1 over");
			screen.append("For a 10 Overs Game - Each bowler can bowl a maximum of 2 overs");
			screen.append("For a 20 Overs Game - Each bowler can bowl a maximum of 4 overs");
			screen.append("For a 50 Overs Game - Each bowler can bowl a maximum of 10 overs");
			screen.append(" ");
			screen.append("FIELD SETTING RULES");
			screen.append(" ");
			screen.append("The game has 4 different Field Settings such as Aggressive 1, Aggressive 2, Defensive 1 AND Defensive 2.");
			screen.append(" ");
			screen.append("For a  5 Overs Game - The player can change the Field Settings to Aggressive 1 or Aggressive 2   during the 1st Over. After the 1st Over, it can be changed to Defensive 1 or Defensive 2.");
			screen.append("For a 10 Overs Game - The player can change the Field Settings to Aggressive 1 or Aggressive 2 till the end of Over 2. Thereafter, it can be changed to Defensive 1 or Defensive 2.");
			screen.append("For a 20 Overs Game - The player can change the Field Settings to Aggressive 1 or Aggressive 2 till the end of Over 4. Thereafter, it can be changed to Defensive 1 or Defensive 2.");
			screen.append("For a 50 Overs Game - The player can change the Field Settings to Aggressive 1 or Aggressive 2 till the end of Over 10. Thereafter, it can be changed to Defensive 1 or Defensive 2.");
			screen.append(" ");
			screen.append("BATTING CONTROLS");
			screen.append(" ");			
			screen.append("KEY 1 - Square Cut");
			screen.append("KEY 2 / NAVIGATION KEY");	
			screen.append("UP - Backfoot Defence");
			screen.append("KEY 3 - Hook");
			screen.append("KEY 4 / NAVIGATION KEY");	
			screen.append("LEFT - Square Drive");	
			screen.append("KEY 5 / CENTRAL NAVIGATION KEY -");
            screen.append("Frontfoot Defence");
            screen.append("KEY 6 /NAVIGATION KEY");
            screen.append("RIGHT - Sweep");
            screen.append("KEY 7 - Advance Offdrive");
            screen.append("KEY 8 / NAVIGATION KEY");
            screen.append("DOWN - Straight Drive");
            screen.append("KEY 9 - Advance Ondrive");
			screen.append("KEY 5 / CENTRAL NAVIGATION ");
            screen.append("KEY- Running Between Wickets");
            screen.append("  ");
            
            screen.append("BATTING AUTO / MANUAL - BATTING GUIDELINES");
            screen.append("AUTO - Automated ideal shot and position");
            screen.append("MANUAL - User controlled position and shot");
            screen.append(" ");
            screen.append("BOWLING CONTROLS");
            screen.append(" ");
            screen.append("KEY 2 / NAVIGATION KEY");
            screen.append("UP - Move the marker up");
            screen.append("KEY 8 / NAVIGATION KEY");
            screen.append("DOWN - Move the marker down");
            screen.append("KEY 6 / NAVIGATION KEY");
            screen.append("RIGHT- Move the marker right / adjust swing or spin");
            screen.append("KEY 4 / NAVIGATION KEY");
            screen.append("LEFT- Move the marker left / adjust swing or spin");
            screen.append("KEY 5 / CENTRAL NAVIGATION ");
            screen.append("KEY -Launch / lock the delivery");
            screen.append("RSK - To view the Field Settings, Scoreboard, Batting AND Bowling Stats of the ongoing game.");
            screen.append("LSK - Back to main menu");
            
			System.gc();
			
			
			
		}	
		else if (point == 5) {
			
			screen.current_title = "exit";
		}
		else if (point == 0) {
			// Sound is stopped whenever sndFlag is set, before either branch runs.
			if (screen.sndFlag) {
				screen.soundController.stopSound();
			}
			if(!temp_cont)
			{
				// With an innings already over there is nothing to resume, so this leads to the
				// exit title. Otherwise the menu is unloaded and play resumes in canvas mode.
				if (screen.innings_over) {
					screen.current_title = "exit";
				
				}
				else
				{	
					screen.current_title = "";
					screentype="canvas";
					screen.run = true;
					screen.unloadMenu();	
					screen.sleep(80);
				}	
			}
			else
			{
				// The item list depends on the state. An innings that is over, or the AI bowling,
				// gives 3 items. The AI batting gives 4 items, adding "Change Bowler".
				// sel_after_over_menu tells these lists apart by length. If none of the three
				// cases holds, current_items is left as it was.
				if (screen.innings_over) {
					String[] after_over_menu_items = { "next inning", "statistics","Quit" };
					screen.current_items = after_over_menu_items;
				}
				else if(screen.ai==cricketcanvas.AI_BOWLING)
				{
					String[] after_over_menu_items = { "next over", "statistics","Quit" };
					screen.current_items = after_over_menu_items;
				}
				else if(screen.ai==cricketcanvas.AI_BATTING)
				{
					String[] after_over_menu_items = { "next over", "Change Bowler","statistics","Quit" };
					screen.current_items = after_over_menu_items;
				}
				screen.unloadMenu();
				screentype="menu";
				screen.current_title="ingame menu";
			}	
			
		}
		
		else if (point == 1) {
			
			// With a continue entry this index asks about continuing and returns early. Otherwise
			// images are unloaded, the teams are set to 0 and 1, and the title "odi" is set.
			if(cont) {
				screen.disp_newgame=true;
				screen.current_title = "continue";
				return;
			} else {
				screen.unloadImages();
				screen.bgHeader = null;
				screen.your_team=0;	
				screen.opp_team=1;
				point=0;
				screen.current_title = "odi";
			}				
		}
		else if (point == 2) {
			
			 
			screen.current_title = "settings";
			
		}
		
		
	}
	
	/**
	 * The players loaded depend on ai: the own team when the AI bowls, the opponent otherwise.
	 * Players, current teams and the opponent's nature are all set before newGame, and the menu is
	 * unloaded only after the game is set up.
	 */
	public void odi_sel() {
		
		
		if(screen.ai==cricketcanvas.AI_BOWLING) {
			screen.getteamplayers(screen.team[screen.your_team]);
		} else {
			screen.getteamplayers(screen.team[screen.opp_team]);
		}
		screen.current_team=screen.team[screen.your_team];	
		screen.current_opp=screen.team[screen.opp_team];	
		screen.set_opp_team_nature();
		screen.point=0;
		screen.newGame();
		screen.isloading=false;
		screen.unloadMenu();
		screentype="canvas";			
		System.gc();
	}
	
		/**
		 * after_over_point indexes the list built in select. When the AI bowls, the list has 3
		 * items: 0 is next over or next inning, 1 is statistics and 2 is quit. When the AI bats, a
		 * 3-item list maps 1 to statistics and 2 to quit. A 4-item list maps 1 to Change Bowler, 2
		 * to statistics and 3 to quit.
		 */
		public void sel_after_over_menu(int after_over_point) {
			if(screen.ai==cricketcanvas.AI_BOWLING)
			{
				if(after_over_point==0)
				{
					// At the end of the first innings, its total becomes opp_score and ai flips to
					// the other side before new_game resets the match.
					if(screen.innings_over && !screen.match_over)
					{
		                screen.opp_score = screen.total_team1_runs;
						screen.ai = cricketcanvas.AI_BATTING;
						screen.new_game();
						screen.second_innings = true;
						screen.cont = false;
						screen.unloadMenu();
						screen.resetAni();
						screentype = "canvas";
						screen.innings_over = false;
						screen.second_innings = true;
					}
					else 
					{
						screen.unloadMenu();
						screen.resetAni();
						screentype = "canvas";						
						screen.from_stats=false;
						// Ball, batter and keeper state are reset for the next over. The init
						// arguments are passed on as they stand.
						screen.b.ball_state=0;
						screen.b.swing=0;
						screen.b.force=0;
						screen.bt.init(58,-1);
						screen.kp.init(59,0);
						screen.b.pop_up=false;
						if(screen.b.bowled) {
							screen.b.bowled=false;
						}
						screen.run = true;
						screen.cont=false;
						temp_cont=false;
						// Runs in the over are the change in total since the last over. For
						// example, a total of 57 with prev_total 49 gives 8, and prev_total
						// becomes 57. The result is cast to short.
						screen.last_over_runs = (short)(screen.total_team1_runs  - screen.prev_total);
						screen.prev_total = screen.total_team1_runs;
						screen.bowler_select();
						screen.set_opp_team_nature();						
					}
				}
				else if(after_over_point==1)
				{
					screen.from_stats=true;
					screen.point=0;
					screen.unloadImages();
					screen.current_title = "statistics";

					String[] stats_bat_menu = { "Batting Stats", "ScoreBoard","Bowling Stats" };
					screen.current_items = stats_bat_menu;

				}
				else if(after_over_point==2)
				{
					screen.current_title = "quit";
				}
			}
			else
			{
				if(after_over_point==0)
				{
					if(screen.innings_over && !screen.match_over)
					{	                                
						screen.opp_score = screen.total_team1_runs;
						// Same innings switch as above, but here the side moves to AI bowling.
						screen.ai = cricketcanvas.AI_BOWLING;
						screen.new_game();
						screen.second_innings = true;
						screen.cont = false;
						screen.unloadMenu();
						screen.resetAni();
						screentype = "canvas";
						screen.innings_over = false;
						screen.second_innings = true;					
						
					
					}
					else
					{	
						screen.b.ball_state=0;
						screen.b.swing=0;
						screen.b.force=0;
						screen.from_stats=false;
						// Unlike the AI-bowling branch, this branch also reinitialises the ball
						// before the next over.
						screen.b.init(61,77);	
						screen.bt.init(58,-1);
						screen.kp.init(59,0);
						screen.b.pop_up=false;
						if(screen.b.bowled) {
							screen.b.bowled=false;
						}
						screen.run = true;
						screen.cont=false;
						temp_cont=false;
						screen.last_over_runs = (short)(screen.total_team1_runs  - screen.prev_total);
						screen.prev_total = screen.total_team1_runs;
						screen.bowler_point=0;
						screen.bowler_select();
						screen.set_opp_team_nature();
						if(screen.innings_over)
							screen.innings_over=false;
						cricketcanvas.show_scoreboard = false;
						screentype = "canvas";
						screen.resetAni();
						screen.unloadMenu();
					}	
				}
				else if(after_over_point==1)
				{
					// A 3-item list comes from an innings that is over, so index 1 here is
					// statistics.
					if(screen.current_items.length==3)
					{
						screen.point=0;
						screen.current_title = "statistics";
						screen.unloadImages();
						String[] stats_bowl_menu = { "Batting Stats", "ScoreBoard","Bowling Stats" };
						screen.current_items = stats_bowl_menu;
						screen.from_stats=true;
					}
					else 
					{
						screentype = "stats";
						screen.unloadImages();
						screen.b.pop_up=false;						
						screen.from_stats=false;
						screen.bowler_point=0;
						// Vector.removeElement compares with equals, so this removes the first
						// Integer equal in value to curr_bowler. next_bowler is then marked in
						// both bowling arrays before the stats-mode screen opens with
						// change_bowler set.
						cricketcanvas.new_bowler.removeElement(new Integer(screen.curr_bowler));
						cricketcanvas.bowl_over[screen.next_bowler]=false;
						cricketcanvas.can_bowl[screen.next_bowler]=false;
						screen.getteamplayers(screen.team[screen.your_team]);					
						screen.change_bowler=true;
						screen.last_over_runs = (short)(screen.total_team1_runs  - screen.prev_total);
						screen.prev_total = screen.total_team1_runs;						
					}
					
				}
				else if(after_over_point==2)
				{	
					
					// With the 4-item list index 2 is statistics, and with the 3-item list it is
					// quit.
					if(screen.current_items.length==3)
					{
						screen.current_title = "quit";
					}
					else
					{	
						screen.point=0;
						screen.current_title = "statistics";
						screen.unloadImages();
						String[] stats_bowl_menu = { "Batting Stats", "ScoreBoard","Bowling Stats" };
						screen.current_items = stats_bowl_menu;
						screen.from_stats=true;	
					}	
				}
				else if(after_over_point==3)
				{
					screen.current_title = "quit";
				}
	
			}	
		
			
		}
	
		/**
		 * Scroll positions and all three static view flags are cleared first, so at most one flag
		 * is set. An index outside 0 to 2 still switches to stats mode with no flag set.
		 */
		public void sel_stats(int stats_point) {
			screen.scroll_point=0;
			screen.scroll_bat_point=0;
			cricketcanvas.show_scoreboard = false;
			cricketcanvas.batsmanstats = false;
			cricketcanvas.bowlerstats = false;
			if(stats_point==0)
			{
				cricketcanvas.batsmanstats = true;
			}
			else if(stats_point==1)
			{	
				cricketcanvas.show_scoreboard = true;
			}	
			else if(stats_point==2)
			{	
				cricketcanvas.bowlerstats = true;    	            					
			}
			screentype = "stats";
			screen.unloadImages();
		}
	
		/**
		 * Index 0 opens field settings and 1 to 3 open the scoreboard, batting stats or bowling
		 * stats. The shared flags are cleared first, as in sel_stats.
		 */
		public void sel_option_menu(int options_point) {
			screen.scroll_point=0;
			screen.scroll_bat_point=0;
			cricketcanvas.show_scoreboard = false;
			cricketcanvas.batsmanstats = false;
			cricketcanvas.bowlerstats = false;
			if(options_point==0)
			{	
				screen.current_title="field_setting_menu";
				screen.unloadImages();
			}	
			else if(options_point==1)
			{	
				cricketcanvas.show_scoreboard = true;
				screentype = "stats";
				screen.unloadImages();
			}	
			else if(options_point==2)
			{
				cricketcanvas.batsmanstats = true;
				screentype = "stats";
				screen.unloadImages();
									
			}
			else if(options_point==3)
			{
				cricketcanvas.bowlerstats = true;
				screentype = "stats";
				screen.unloadImages();
									
			}
			// Index 4 acts only while the AI bats: it flips the bowling side and resumes play. Any
			// side value other than BOWL_OVER becomes BOWL_OVER. When the AI bowls, index 4 only
			// clears the flags and scroll positions.
			if(screen.ai==cricketcanvas.AI_BATTING && options_point==4)
			{	
				if(screen.b.bowled) {
					screen.b.bowled=false;
				}
				// switch the bowling side
				if(screen.bowling_side==cricketcanvas.BOWL_OVER)
				{	
					screen.bowling_side=cricketcanvas.BOWL_AROUND;
				}
				else
				{	
					screen.bowling_side=cricketcanvas.BOWL_OVER;
				}
				screen.b.ball_state=0;	
				screen.unloadMenu();
				screentype = "canvas";
				screen.run = true;				
			}	
		}
	
	

}
