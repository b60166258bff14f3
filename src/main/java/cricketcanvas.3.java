import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

class cricketcanvas extends Canvas implements Runnable{
	int linewidth;
	soundControl soundController; 
	boolean disp_newgame = false;
	cricket main;
	Thread thread;
	Random rnd;
	boolean gameover;
	boolean running;
	boolean run;
	ball b;
	bat bt;
	keeper kp;
	boolean first;
	static byte start_y = 2;
	static byte player1_y = 3;
	static byte player2_y = 27;
	static byte end_y = 29;
	boolean go_back;
	boolean safe;			//whether the batsman runners are safe
	byte runs_taken;	
	boolean take_run;
	boolean keypress;	
	byte point;		//to determine point position on the menu
	boolean cont;
	String[] team;
	byte your_team, opp_team;
	String current_title;
	String[] current_items;
	short start;
	byte maxDis;	
	byte ai;
	byte batsmen_hand, bowler_hand;
	byte bowling_side;
	byte stand_frame;
	byte battap;	
	byte bat_index;
	byte curr_bowler;
	byte prev_bowler;
	static boolean bowlerstats, batsmanstats;
	static boolean show_scoreboard;
	static boolean[] out;
	short bowler_point;
	boolean change_bowler;
	static boolean[] right_hand;
	static boolean[] bowl_over;
	static byte[] spinner;
	short max_overs;
	boolean innings_over;
	static Vector new_bowler = new Vector(2);
	boolean match_over;
	boolean from_stats;
	Image flags;
	boolean hideflag;
	short incD;
	String[] FillDa;
	boolean sndFlag;
	boolean hint;
	boolean win;
	byte settings_poshort;
	int splashctr;
	boolean binterruptOccured;
	byte flash_ctr;
	boolean anim_done;
	
	// splits the text into lines no wider than linewidth
	private void strLen(String test){
				
		String str1="";
		String str = "";
		String temp = "";
		int len=0;

		// Appending a space guarantees indexOf(" ") finds one, so the last word is taken by the
		// same code path as every other word.
		test = test + " ";
		while(!test.equals("")){
			String tmp = test.substring(0,test.indexOf(" ")).trim();		
			tmp=tmp+" ";

			len += getStringWidth(tmp);
			// len already includes this word; if it does not fit, the current line is flushed and
			// the same word is tried again on an empty line without being consumed.
			if(len<linewidth){
				str+=tmp;
				test=test.substring(tmp.length(), test.length());
			}
			else{			
				fillStrArray(str);					
				str="";
				temp="";
				len=0;
			}				
		}
		// Flushes the words left on the last, partly filled line.
		fillStrArray(str);
	}
	
	public void append(String popupStr){
		strLen(popupStr);
	}
	
	/**
	 * nextInt() % rang lies in (-rang, rang), so abs gives 0..rang-1; rang 20 yields 0..19.
	 */
	public short randomInt(int rang) {
		return((short)java.lang.Math.abs((short)(rnd.nextInt() % rang)));
	}


	public void updateobjects() {		
		// States 10, 11 and 12 move the ball with update2 and also advance the runners; every
		// other state uses update and leaves the runners where they are.
		if(b.ball_state!=10 && b.ball_state!=12 && b.ball_state!=11){			
			b.update();          			
		}
		
		else if(b.ball_state==11 || b.ball_state==12){			
			b.update2();			
			runner_update();
		}
		else{
			b.update2();
			runner_update();
		}		
		bt.update();		
		kp.update();
	}	

	public void sleep(int t){
		// Thread.sleep is static; an interrupt or any other exception only ends the wait early.
		try {
			thread.sleep(t);
		}
		catch(Exception e) {}
	}		

	public void run() {
		// The whole loop body, repaint included, runs only while hideflag is false.
		while(running) {
			// An interrupt adds a 100 ms pause on each pass and keeps the music off.
			if (binterruptOccured){
				try {
					Thread.sleep(100);
				} catch (Exception ex) {
					
				}}
			if(hideflag==false){
			if(main.screentype.equals("stats")&& hideflag==false){
				soundController.stopSound();
			}
			if(main.screentype.equals("menu")){

				// Music stops on these menu titles and prompts and plays on every other menu
				// screen.
				if(current_title.equals("exit")||current_title.equals("quit")||current_title.equals("statistics")||current_title.equals("ingame menu")||current_title.equals("options")||current_title.equals("field_setting_menu")||(disp_newgame==true && current_title=="continue")){
					soundController.stopSound();
				}
				else{
					if(!binterruptOccured)
					soundController.playWavSound(0);
				}
			}
			if(main.screentype.equals("about")||main.screentype.equals("form")||main.screentype.equals("canvas")){
				// Sound keeps running while a six or four is flagged.
				if(!b.six && !b.four)
					soundController.stopSound();
			}
			if (main.screentype.equals("splash")&& binterruptOccured==false){
				soundController.playWavSound(0);
			}
			if(main.screentype=="logo")
				sleep(80);			
			if(run) {
				if(main.screentype.equals("splash")){
					// splashctr counts 0..6 and then resets, a cycle of seven passes.
					if(splashctr++ >= 6){
						splashctr=0;
					
				}}
				if(b.ball_state!=9 && !b.duck){
					updateobjects();
					}
				if(bt.type==0){
					// battap counts 1..6: values 1-3 select bat_index 0 and 4-6 select 1, then it
					// wraps to 0.
					battap++;
					if(battap<=3)
						this.bat_index=0;
					else
						this.bat_index=1;
					if(battap==6)
						battap=0;
					// In ball states 0, 6, 9 and 15 the bat is held at stand_frame.
					if(b.ball_state==9 || b.ball_state==15 || b.ball_state==6)
						battap=stand_frame;
					if(b.ball_state==0)
					battap=stand_frame;
				}
				if(main.screentype.equals("splash")){
					sleep(100);
				}else{
				// Frame delay: 3 ms while duck, six, four or out is flagged, 8 ms at over end, 35
				// ms when both hands are 2 and ai is not 2, and 40 ms otherwise.
				if(b.duck || b.six || b.four || b.out){
					sleep(3);
				}
				else if(b.over_end) sleep(8);
				else if(bt.ch.batsmen_hand==2 && b.ch.bowler_hand==2){
					if(ai==2) sleep(40);
					else sleep(35);}
				else sleep(40);}
			}else if (main.screentype!="logo")
				sleep(25);
			if(binterruptOccured)
				soundController.stopSound();
			repaint();
			}
		}		
	}	

	private final void runner_update() {		
		if(take_run) {
			// The parity of runs_taken sets the direction: even moves player1 from start_y towards
			// end_y, odd moves it back. Both runners step two rows per tick in opposite
			// directions.
			if(runs_taken %2 == 0) {
				if(player1_y < end_y-1) {
					player1_y += 2;
					player2_y -= 2;
					// A runner counts as safe only within three rows of the crease it is heading
					// for.
					if(player1_y < end_y-3)
						safe = false;
					else											
						safe = true;
				}
				else {
					// Reaching the crease snaps both runners onto start_y and end_y and counts one
					// run, which flips the parity for the next run.
					player1_y = end_y;
					player2_y = start_y;  
					take_run = false;
					go_back = false;
					safe = true;
					runs_taken += 1;
				}
			}
			else {
				if(player1_y > start_y) {					
					// When the player bowls, the run ends as soon as player1 is within two rows of
					// start_y; otherwise it ends on a later tick, once player1_y is at or below
					// start_y.
					if(ai == 2) {
						player1_y -= 2;
						player2_y += 2;
						if(player1_y > start_y+2)
							safe = false;
						else {
							safe = true;
							player1_y = start_y;
							player2_y = end_y;  
							take_run = false;
							go_back = false;
							runs_taken += 1;
						}
					}
					else {
						player1_y -= 2;
						player2_y += 2;
						if(player1_y > start_y+2)
							safe = false;
						else
							safe = true;
					}
				}
				else {
					player1_y = start_y;
					player2_y = end_y;  
					take_run = false;
					go_back = false;
					safe = true;
					runs_taken += 1;
				}				
			}
		}		
		else if(go_back) {			
			if(runs_taken %2 == 0 ) {				
				if(player1_y > start_y) {
					// Turning back within three rows of the far crease still counts the run, and
					// the flipped parity sends take_run towards the other crease.
					if(player1_y == end_y-3 || player1_y == end_y-1) {
						take_run = true;
						safe = true;
						runs_taken += 1;
					}
					player1_y -= 2;
					player2_y += 2;
					safe = false;
				}
				else {
					player1_y = start_y;
					player2_y = end_y;  
					go_back = false;
					take_run = false;
					safe = true;
				}
			}
			else {
				if(player1_y < end_y) {															
					// The same rule, mirrored for a runner turning back near start_y.
					if(player1_y == start_y+1 || player1_y == start_y+3) {
						take_run = true;
						safe = true;
						runs_taken += 1;
					}
					player1_y += 2;
					player2_y -= 2;
					safe = false;
				}
				else {
					player1_y = end_y;
					player2_y = start_y;  
					go_back = false;
					take_run = false;
					safe = true;
				}				
			}
		}
	}	
	public void keyReleased(int keyCode) {	
		// While the exit or quit prompt or the new-game notice is showing, only key codes -6, -7,
		// 6 and 7 are handled.
		if((current_title.equals("exit")||current_title.equals("quit") || disp_newgame==true) && (keyCode!= -6 && keyCode!=-7 && keyCode!=6 && keyCode!=7))
		return;
		if(keypress) {
			int t = getGameAction(keyCode);
			// 50, 56, 52 and 54 are the number keys 2, 8, 4 and 6, accepted alongside game actions
			// UP, DOWN, LEFT and RIGHT. Releasing one while bowling in state 1 stops a moving
			// marker.
			if((t == 1 || keyCode==50) && ai == 2) {
				if(b.ball_state == 1 && b.move_marker) {
					b.move_marker = false;
					b.marker_side = 0;
				}
			}
			if((t == 6 || keyCode==56) && ai == 2) {
				if(b.ball_state == 1 && b.move_marker) {
					b.move_marker = false;
					b.marker_side = 0;
				}
			}
			if(t == 2 || keyCode==52) {
				if(ai == 2) {
					if(b.ball_state == 1) {
						if(b.move_marker) {
							b.move_marker = false;
							b.marker_side = 0;
						}
					}
					else if(b.ball_state == 2) {
						// Releasing left or right while the ball is in state 2 ends the swing
						// input.
						b.swinging = false;
						b.swing_dir = 1;
						first = false;
					}
				}
				else if(!bt.setting_done) {
					if(b.ball_state == 1)
						bt.left = false;
					else if(b.ball_state == 3) {						
						bt.left = false;
					}
				}
			}
			if(t == 5 || keyCode==54) {
				if(ai == 2) {
					if(b.ball_state == 1) {
						if(b.move_marker) {
							b.move_marker = false;
							b.marker_side = 0;
						}
					}
					else if(b.ball_state == 2) {
						b.swinging = false;
						b.swing_dir = 1;
						first = false;
					}
				}
				else if(!bt.setting_done) {					
					if(b.ball_state == 1 || b.ball_state == 3){
						bt.right = false;
					}
				}
			}			
		}		
	}	

	public void softkey1() {
		if(main.screentype=="sound" && binterruptOccured==false){
		sndFlag=true;
		System.out.println("calling meny sound to play ");
		soundController.playWavSound(0);
		System.out.println("couldnt reach here  ");
		main.screentype="splash";
			loadSplashImg();
			return;
		}else if(main.screentype=="form" || main.screentype=="about"){	
			return;
		}
		if(main.screentype=="stats") {
			if(show_scoreboard || batsmanstats)
				return;
			else if(change_bowler==true){
				b.ball_state = 0;
				//reset the keeper
				kp.init(59, 0);
				getteamplayers(team[your_team]);
				// new_bowler holds Integer indexes, and bowler_point selects the entry for the
				// chosen bowler.
				curr_bowler = (byte)(((Integer)new_bowler.elementAt(bowler_point)).byteValue());
				prev_bowler = curr_bowler;
				// spinner values above 2 select bowler type 1; all others select type 0.
				if(spinner[curr_bowler]>2){					
					b.set_bowler(1);					
				}else{					
					b.set_bowler(0);
				}
				//check whether bowler is right or left handed
				if(right_hand[curr_bowler]) bowler_hand = 2;
				else bowler_hand = 1;
				bowling_side = 1;
				// Marks this bowler as having bowled an over.
				bowl_over[curr_bowler] = true;
				run = true;
				cont = false;
				b.swing = 0;
				b.force = 0;
				main.screentype = "canvas";		
				change_bowler=false;
				unloadMenu();
				point=0;
				return;
			}
		}
		if(main.screentype=="canvas"){
			// A soft key press during the flash animation only skips the animation.
			if(anim_done==false && flash_ctr>0){
				resetAni();
				return;
			}
			if(gameover==false){
				if(!innings_over){
				main.screentype = "menu";
				// cont true adds Resume to the top of the menu; the game-over menu below leaves it
				// out.
				String[] main_cont_items = {"Resume","Quick Game","Settings","Instructions","About","Exit"};
				cont = true;				
				run=false;
				current_title = "main menu";
				current_items=main_cont_items;
				unloadImages();
				}
			}
			else{
				if(!innings_over){
				main.screentype = "menu";
				String[] main_menu_items = {"Quick Game","Settings","Instructions","About","Exit"};
				cont=false;
				run=false;		
				current_title = "main menu";
				current_items=main_menu_items;
				unloadImages();							
				}
			}
		}
		else if(current_title=="main menu"){
			main.select(point,cont);
		}
		else if (current_title=="exit")
		{
			soundController.stopSound();
			main.destroyApp(false);
			main.notifyDestroyed();
		}
		else if(current_title=="continue")
		{
			unloadImages();
			your_team=0;
			opp_team=1;
			point = 0;
			current_title = "odi";
			cont = false;
			disp_newgame=false;
		}
		else if(current_title=="ingame menu"){
			main.sel_after_over_menu(point);
		}
		else if(current_title=="quit"){		
			String[] main_cont_items = {"Resume","Quick Game","Settings","Instructions","About","Exit"};
			if(sndFlag && !binterruptOccured){
				soundController.playWavSound(0);
			}
			cont = true;
			point = 0;
			main.temp_cont = true;
			main.screentype = "menu";
			current_title = "main menu";
			current_items = main_cont_items;
			unloadImages();
		}
		else if(current_title=="statistics"){
			main.sel_stats(point);
		}
		else if(current_title=="options"){
			main.sel_option_menu(point);
		}		
		else if(current_title=="odi" || current_title=="select team") {	
			point = 0;
			current_title="select opp";
			if(your_team==1) opp_team=0;
			else opp_team=1;
		}
		else if(current_title=="odi" || current_title=="select opp") {			
			current_title="select overs";
			String[] overs = {"5 OVERS","10 OVERS","20 OVERS","50 OVERS"};
			current_items=overs;
			point=0;
		}		
		else if(current_title.equals("settings")){
			if(settings_poshort==1){
				hint=!hint;
			}else{
				sndFlag=!sndFlag;
				soundController.stopSound();
				if(sndFlag==true && !binterruptOccured)
				soundController.playWavSound(0);
			}
		}
		else if(current_title.equals("select overs")) {			
			if(point==0 || point==1){
				// point 0 gives 5 overs and point 1 gives 10; points 2 and 3 give 20 and 50.
				max_overs = (short)((point+1)*5);
				}
			else if(point==2)
				max_overs=20;
			else if(point==3)
				max_overs=50;			
			current_title = "toss";
			String[] toss = {"Heads","Tails"};
			current_items = toss;
			point = 0;
		}
		else if(current_title.equals("toss")) {
			// Values 16..19 win, so the toss is won on 4 of 20 outcomes.
			short toss = randomInt(20);			
			if(toss>15) {
				win = true;
				current_title = "win toss";
				point = 0;
				String[] elect = {"BAT","BOWL"};
				current_items = elect;
			}
			else {
				win = false;
				current_title = "loss toss";
				point = 0;
				current_items = null;
				// After a lost toss, values 0..5 of 0..14 put the player to bowl (ai 2) and the
				// other 9 put the player to bat (ai 1).
				toss = randomInt(15);
				if(toss<6) 
					ai = 2;
				else
					ai = 1;			
			}
		}
		else if(current_title.equals("win toss")) {
			// BAT sets ai 1 (player bats) and BOWL sets ai 2 (player bowls); the options menus in
			// softkey2 follow the same meaning.
			if(point==0)
				ai = 1;
			else
				ai = 2;
			main.odi_sel();
			point = 0;
		}
		else if(current_title.equals("loss toss")) {
			main.odi_sel();
			point = 0;
		}
	}

	public void softkey2() {
		// The key does nothing while over_end is set.
		if(b.over_end) return;
		if(main.screentype=="sound"){
		sndFlag=false;
		main.screentype="splash";
			loadSplashImg();
		}else if(main.screentype=="canvas"){ 
			// The key is ignored while flash_ctr is 1..16 during the animation.
			if(anim_done==false && flash_ctr>0 && flash_ctr<17)
			return;
			if(innings_over) return;
			if(gameover==false){
				// The options menu opens only between deliveries, in ball states 0, 6 or 9.
				if(b.ball_state==0 || b.ball_state==6 || b.ball_state==9){
					if(!innings_over){
						main.screentype="menu";
						run=false;
						current_title="options";
						point=0;
							if(ai==1){
								String[] options_bat_menu = {"View Field","ScoreBoard","Batting Stats","Bowling Stats"};
								current_items=options_bat_menu;
							}else{
								String[] options_bowl_menu = {"Field Setting","Scoreboard","Batting Stats","Bowling Stats","Bowl Other Side"};
								current_items=options_bowl_menu;
							}
					}	
				}
			}
		}
		else if(main.screentype=="form" || main.screentype=="about"){
			main.screentype = "menu";
			point = 0;
			incD = 0;
			FillDa= null;
		}
		
		else if(main.screentype=="menu"){
			if(current_title=="options"){
				main.screentype="canvas";
				point=0;
				run=true;	
				unloadMenu();
			}
			else if(current_title=="quit"){
				point=0;
				current_title="ingame menu";
				disp_newgame = false;
				
				
			}	
			else if(current_title=="continue" || current_title.equals("settings") || current_title=="exit"){
				point=0;
				current_title="main menu";
				unloadImages();
			disp_newgame = false;
			
			}	
			else if(current_title=="statistics"){
				unloadMenu();
				current_title="ingame menu";
				point=0;
				from_stats=false;
				if(innings_over){
					String[] after_over_menu_items = {"next inning","statistics","Quit"};			
					current_items=after_over_menu_items;
				}
				else if(ai==1){
					String[] after_over_menu_items = {"next over","statistics","Quit"};			
					current_items=after_over_menu_items;
				}else if(ai==2){
					String[] after_over_menu_items = {"next over","Change Bowler","statistics","Quit"};			
					current_items=after_over_menu_items;
				}	
			}
			else if(current_title=="select opp"){
				current_title="select team";
			}
			else if(current_title=="odi" || current_title=="select team") {
				point=0;
				current_title="main menu";
				flags= null;				
				String[] main_menu_items = {"Quick Game","Settings","Instructions","About","Exit"};
				current_items = main_menu_items;				
			}			
			else if(current_title == "field_setting_menu"){
				current_title="options";
				unloadMenu();
			}
			else if(current_title.equals("select overs")) {				
				point=0;
				current_title="select opp";
			}
			else if(current_title=="main menu"){
				current_title="exit";
			}
			else if(current_title.equals("toss")) {
				point=0;
				current_title="select overs";
				String[] overs = {"5 OVERS","10 OVERS","20 OVERS","50 OVERS"};
				current_items=overs;
			}
		}
		else if(main.screentype=="stats"){ 
			if(from_stats){
				main.screentype = "menu";
				cont=false;
				current_title="statistics";
				String[] stats_bat_menu = {"Batting Stats","ScoreBoard","Bowling Stats"};
				current_items=stats_bat_menu;
				point = 0;
			}
			else if(innings_over){
				match_over=false;
			}
			else if(!match_over && !change_bowler){
				main.screentype = "menu";
				cont = true;
				current_title="options";
				point=0;
				unloadMenu();
				if(ai==1){
					String[] options_bat_menu = {"View Field","ScoreBoard","Batting Stats","Bowling Stats"};
					current_items=options_bat_menu;
				}else{
					String[] options_bowl_menu = {"Field Setting","Scoreboard","Batting Stats","Bowling Stats","Bowl Other Side"};
					current_items=options_bowl_menu;
				}
			}
			show_scoreboard = false;
			batsmanstats = false;
			bowlerstats=false;
		}
		else if (main.screentype=="STATS" || main.screentype=="scores"){
			main.screentype = "menu";
			current_title="main menu";
			unloadImages();
			String[] main_menu_items = {"Quick Game","Settings","Instructions","About","Exit"};
			current_items = main_menu_items;
		}

	}

	// picks the up/down key code from the runners' positions
	private int translate(int rev) {
		// When the runners are on different rows, 50 or 56 is chosen by which runner is higher and
		// whether they are safe; runners on the same row return rev unchanged.
		if(player1_y > player2_y) {
			if(safe)
				return 50;
			else
				return 56;
		}
		else if(player2_y > player1_y) {
			if(safe)
				return 56;
			else
				return 50;
		}
		else
			return rev;

	}
	public void aboutkeyPressed(int keyCode){
		// Pages forward by maxDis while the next page still has lines. For example, 20 lines and
		// maxDis 6 give pages starting at 0, 6, 12 and 18.
		if(keyCode == 56){
			if(start+maxDis+maxDis<FillDa.length)
			start += maxDis;
			else if(start+maxDis+1<FillDa.length)
				start += maxDis;
		}
		if(keyCode == 50){
		if(start>0 && start<=FillDa.length-1){
			int temp = 0;
		// Pages back by maxDis, clamping at 0.
		if(start-maxDis>0){
			start -= maxDis;
				temp = maxDis;
			}
		else {
				temp = start;
				start = 0;
			}
		}
	}
	}
}
