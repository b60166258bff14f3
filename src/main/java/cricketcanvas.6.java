import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Main game canvas.
class cricketcanvas extends Canvas implements Runnable {


    short boxX, boxW, boxY;	
    short stripH=8;
    short flagW=12,flagH=9;
    
    int COLOR_MENU_LINE = 0x1ADAD;
    int COLOR_BG_BORDER = 0x81EBFB;
    int COLOR_BG_BORDER_BLUE_NEW = 0x1AEAE;
    int COLOR_TEXT_BG_HIGHLIGHT = 0x1ADAD;
    int COLOR_MENU_BG = 0xD5FFFF;
    int COLOR_MENU_TITLE_BG_COLOR = 0xFFFFFF;
    
    boolean disp_newgame = false;

    /*
     * default screen size
     */ 
    int SCREEN_WIDTH = 176;
    int SCREEN_HEIGHT = 208;
    
    //translation offsets
    int TX,TY;
    //attributes for gameplay
    cricket main;
    ball b;
    bat bt;
    keeper kp;
    byte point;
   
   
    String[] team;
    String[] sc_team;
    byte your_team, opp_team;

    byte field_point;

    String current_title;
	String[] current_items;

    byte ai;

    //cricket score for team 1
    short total_team1_runs;
    static boolean show_scoreboard;
    short wickets;
    boolean innings_over, second_innings;

    Image bgHeader;
    
    //score to chase in the second innings
    short opp_score;

    short adjustY;

	
    Image  flags, pitch, stadium;

    boolean sndFlag, hint;
    
    byte settings_poshort;

    int FIELDER_COLOR;
	
    boolean BsubM;

    boolean tmp_stats;

    Image Fstadium;
    
 
	
	//helper function
	public void paintCommonMenu(javax.microedition.lcdui.Graphics g){
        drawCommonBackground(g);		
		//background for scoreboard
		g.setColor(COLOR_MENU_BG);
		g.fillRoundRect(boxX, boxY, boxW, 34, 0, 0);

		byte statsY=0;

		if(!show_scoreboard){
			// Both layouts end at boxY+169: 35+103+1+30 without the scoreboard and 35+111+1+22
			// with it. Only the split between the two lower boxes moves.
			g.fillRoundRect(boxX, boxY+34+1, boxW, 103, 0, 0);
			g.fillRoundRect(boxX, boxY+34+1+104, boxW, 30, 0, 0);
		}
		else{
			g.fillRoundRect(boxX, boxY+34+1, boxW, 111, 0, 0);
			g.fillRoundRect(boxX, boxY+34+1+112, boxW, 22, 0, 0);
			statsY=5;
		}        

	}
	
	private void paintMenuContents(javax.microedition.lcdui.Graphics g){
		
		
 		 byte incy=9;
		 incy=(byte) adjustY;
		 //strip positions for the main menu
		 short[] menu_y1={(short)(63+adjustY),(short)(63+adjustY),(short) (72+adjustY),(short) (81+adjustY),(short) (90+adjustY),(short) (99+adjustY)};
		 
		//strip positions for the other menus
		short[] menu_y5={90,90,98,106,114,122};

		byte start=0,items=0;
		
		//scrolling
		if(current_items!=null)
			items = (byte) current_items.length;
		//main menu
		if(current_title.equals("main menu") || current_title.equals("exit") || current_title.equals("continue"))
			items = 5;
		// start is only ever 0 or 1: once point passes the last visible index the list shifts down
		// by one row. For the main menu items is forced to 5, so current_items needs 5 entries, or
		// 6 once point reaches 5.
		if(point > items-1)
			start = point;
		if(start > 0)
			start = 1;
		

		byte j=0;
		// The loop stops after five strips (j>4), which keeps j+1 inside the six-entry menu_y
		// arrays. Index 0 of those arrays is never read.
		for (byte i=start; i<items+start;i++) {
		
			//if not main menu then centered strips
			if(!current_title.equals("main menu") && !current_title.equals("exit") && !current_title.equals("continue")){
				
				short m_y=menu_y5[j+1];
				
				g.setColor(0xff, 0x0, 0x0);
				g.fillRoundRect(boxX,m_y,boxW,stripH,0,0);
				
							
				g.setColor(COLOR_MENU_LINE);
				g.fillRoundRect(boxX,m_y-1,boxW,1,0,0);
				
        		if(point==i){
       				g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
       				//this is where we draw the highlight, so make it small
       				g.fillRoundRect(0,m_y,89,stripH,0,0);
        			drawStr(g,1,current_items[i],SCREEN_WIDTH/2,m_y+1,Graphics.TOP|Graphics.HCENTER);
        		}
        		else
        			drawStr(g,0,current_items[i],SCREEN_WIDTH/2,m_y+1,Graphics.TOP|Graphics.HCENTER);
        		
			//drawing boundaries
			g.setColor(COLOR_MENU_LINE);
			g.fillRoundRect(boxX,m_y+stripH,boxW,1,0,0);						
			}  
			else{
				
				int textX = 40;
				short m_y=menu_y1[j+1];

				g.setColor(COLOR_MENU_BG);
				g.fillRoundRect(0,m_y,SCREEN_WIDTH,stripH,0,0);
				

				g.setColor(COLOR_MENU_LINE);
				g.fillRoundRect(0,m_y-1,SCREEN_WIDTH,1,0,0);
				
        		if(point==i){
        			//selected
       				g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
       				g.fillRoundRect(0,m_y,SCREEN_WIDTH,stripH,0,0);

        			drawStr(g,1,current_items[i],textX,m_y+1,Graphics.TOP|Graphics.LEFT);
        		}
        		else
        			drawStr(g,0,current_items[i],textX,m_y+1,Graphics.TOP|Graphics.LEFT);
        		
			//drawing boundaries
			g.setColor(COLOR_MENU_LINE);
			g.fillRoundRect(0,m_y+stripH,SCREEN_WIDTH,1,0,0);						
			}  
			j++;
			 if(j>4)
		        	break;		
		 }
		
	}
	
	public void paint_settings_menu(Graphics g)
	{
		//draws the background and the lower box
		paintCommonMenu(g);
		//draws the title at the top
		drawTitle(g,"Settings");
		
		g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
		
		int tempY=boxY+80;
		
		//indicates which setting is selected
		g.fillRoundRect(boxX, tempY+settings_poshort*stripH, boxW, stripH,0,0);
		g.setColor(COLOR_MENU_LINE);
		
		//separator lines between the setting items
		for(int i=0; i<3; i++)
			g.fillRoundRect(boxX, tempY-1+i*stripH, boxW, 1, 0, 0);
		
		//display the setting items
		if(sndFlag)//if sound on
			drawStr(g,(settings_poshort+1)%2,"SOUND ON",SCREEN_WIDTH/2,tempY,Graphics.TOP | Graphics.HCENTER);
		else
			drawStr(g,(settings_poshort+1)%2,"SOUND OFF",SCREEN_WIDTH/2,tempY,Graphics.TOP | Graphics.HCENTER);

		if(hint)//if auto
			drawStr(g,(settings_poshort)%2,"BATTING AUTO",SCREEN_WIDTH/2,tempY+stripH,Graphics.TOP | Graphics.HCENTER);
		else
			drawStr(g,(settings_poshort)%2,"BATTING MANUAL",SCREEN_WIDTH/2,tempY+stripH,Graphics.TOP | Graphics.HCENTER);

		
		setSoftkey(g,"SELECT","BACK");
		
	}

	
	private void paint_sel_team(javax.microedition.lcdui.Graphics g){
		paintCommonMenu(g);
		
		// This local hides the adjustY field, so this screen always uses the fixed 40 offset.
		short adjustY=40;
		
		if(flags==null)
			flags = runTimeImage("/flags.png");
		
		if(current_title.equals("odi") || current_title.equals("select team")){
			drawTitle(g,"select team");
			
			drawStr(g,0,"YOUR TEAM",SCREEN_WIDTH/2,40+adjustY,Graphics.TOP | Graphics.HCENTER);
			
			  // The source x of team*flagW picks one flag from the strip, e.g. team 3 starts at
			  // 36.
			  drawImage(g, SCREEN_WIDTH/2-flagW/2, 65+adjustY, flags.getWidth(), flags.getHeight(), flagW, flagH, your_team*flagW, 0,flags,0);
			}
		else{
			drawTitle(g,"opponent");
			
			drawStr(g,0,"OPPONENT TEAM",SCREEN_WIDTH/2,40+adjustY,Graphics.TOP | Graphics.HCENTER);
			
			  drawImage(g, SCREEN_WIDTH/2-flagW/2, 65+adjustY, flags.getWidth(), flags.getHeight(), flagW, flagH, opp_team*flagW, 0,flags,0);  
			}
		if(current_title.equals("odi") || current_title.equals("select team")){
			  		drawStr(g, 0, ""+team[your_team],SCREEN_WIDTH/2,80+adjustY,Graphics.TOP | Graphics.HCENTER);
					//triangle arrows
					//0x000000 is BLACK
					g.setColor(0x000000);
					
					g.fillRect(SCREEN_WIDTH/2-25, 69+adjustY, 1, 1);
					g.fillRect(SCREEN_WIDTH/2-24, 68+adjustY, 1, 3);
					g.fillRect(SCREEN_WIDTH/2-23, 67+adjustY, 1, 5);
					g.fillRect(SCREEN_WIDTH/2+25, 69+adjustY, 1, 1);
					g.fillRect(SCREEN_WIDTH/2+24, 68+adjustY, 1, 3);
					g.fillRect(SCREEN_WIDTH/2+23, 67+adjustY, 1, 5);
		}
		else
			drawStr(g, 0, ""+team[opp_team],SCREEN_WIDTH/2,80+adjustY,Graphics.TOP | Graphics.HCENTER);

	setSoftkey(g, "SELECT", "BACK");
	

	}
	
	
	private void drawMenuContents(javax.microedition.lcdui.Graphics g){
	short s_y;
    paintCommonMenu(g);
		drawTitle(g, current_title);
	
		for(byte i = 0; i < current_items.length; i++){
			// Rows start at y 90 and step 8 px, so index 4 lands at 122.
			s_y = (byte) (90 + i * 8);
			g.setColor(COLOR_MENU_LINE);
			g.fillRect(boxX,s_y-1,boxW,1);
			
			if(i == point){
				g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
			    g.fillRect(boxX,s_y,boxW,stripH-1);
			    drawStr(g,1,current_items[i],SCREEN_WIDTH/2,s_y,Graphics.TOP | Graphics.HCENTER);
			}
			else
					drawStr(g,0,current_items[i],SCREEN_WIDTH/2,s_y,Graphics.TOP | Graphics.HCENTER);

			g.setColor(COLOR_MENU_LINE);
			g.fillRect(boxX,s_y+stripH-1,boxW,1);
			
			s_y += 8;
		}
		
		// After the innings ends the in-game menu offers no Back, so the player must pick an item.
		if(current_title.equals("ingame menu") && innings_over)
			setSoftkey(g, "Select", "");
		else
			setSoftkey(g, "Select", "Back");
	
	if(current_title.equals("quit"))
		paintExit(g);

	
	}
	
	public void paint_field_setting_menu(Graphics g)
	{
		paintCommonMenu(g);
		drawTitle(g,"FIELD SETTINGS");

		int adjustX=0,adjustY=0,adjustW=0; 
		
		adjustX=25;	
		adjustY=35;	
		
			String field_sel[]={"AGGRESSIVE 1", "AGGRESSIVE 2", "DEFENSIVE 1", "DEFENSIVE 2"};  
			if(flags==null)
				flags = runTimeImage("/flags.png");
		
			// ai 2 shows your side and ai 1 the opponent's. The toss screen pairs ai 2 with the
			// opponent batting.
			if(ai == 2){
				drawStr(g,0,""+team[your_team],30,41,Graphics.TOP | Graphics.LEFT);
				getteamplayers(team[your_team]);

				//clip to a single flag
				g.setClip(10, 39, flagW, flagH);
			  // flags.png holds the flags side by side, flagW wide each. Shifting the image left
			  // by team*flagW puts that team's flag inside the clip at x 10. For example, team 2
			  // draws the image at x -14.
			  g.drawImage(flags, 10 - your_team*flagW, 39,0);  
				//remove clip
				g.setClip(-TX,-TY,SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
			}
			if(ai == 1){
				drawStr(g,0,""+team[opp_team],30,41,Graphics.TOP | Graphics.LEFT);
				getteamplayers(team[opp_team]);
				//clip to a single flag
				g.setClip(10, 39, flagW, flagH);
			  g.drawImage(flags, 10 - opp_team*flagW, 39,0);  
				//remove clip
				g.setClip(-TX,-TY,SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);
			}

		//ground outline
		g.setColor(0xAA0000);
		g.fillRoundRect(25+adjustX, 31+adjustY, 80, 68, 80, 70);
		g.setColor(0x999999);
		g.fillRoundRect(26+adjustX, 32+adjustY, 78, 66, 78, 68);
		
		//pitch
		g.setColor(0x00FFFF00);
		

		g.fillRoundRect(63+adjustX,62+adjustY,4,10,0,0);
		
		//selected field name
		drawStr(g,0,""+field_sel[field_point],SCREEN_WIDTH/2+7,105+adjustY,Graphics.TOP | Graphics.HCENTER);
		
		//arrows only if the field can be changed, not during a free hit
		if(ai == 2 && !b.freehit_restriction){
				g.setColor(0x00000000);
				//left and right arrows
				g.fillRect(SCREEN_WIDTH/2-35+7-adjustX, 106+adjustY,1,1);
				g.fillRect(SCREEN_WIDTH/2-34+7-adjustX, 105+adjustY,1,3);
				g.fillRect(SCREEN_WIDTH/2-33+7-adjustX, 104+adjustY,1,5);
				g.fillRect(SCREEN_WIDTH/2+35+7+adjustX, 106+adjustY,1,1);
				g.fillRect(SCREEN_WIDTH/2+34+7+adjustX, 105+adjustY,1,3);
				g.fillRect(SCREEN_WIDTH/2+33+7+adjustX, 104+adjustY,1,5);		
			}
		//bat
		g.setColor(0x00000000);
		g.fillRect(60+adjustX,75+adjustY,2,2);
		//pitch
		g.fillRect(65+adjustX,59+adjustY,2,2);


		g.setColor(FIELDER_COLOR);

		//fielder positions scaled down to the small ground
		short tx = (short) (33+adjustX); 
		short ty = (short) (32+adjustY); 

		// Ground coordinates are divided by 15 to fit the 78x66 mini ground, e.g. fielder_x 300
		// lands 20 px right of tx. kp.fielder_x and fielder_y need at least 9 entries.
		for(short i=0; i < 9; i +=1)
			g.fillRect(tx+kp.fielder_x[i]/15,ty+kp.fielder_y[i]/15,2,2);
	
	
		g.setClip(-TX, -TY, SCREEN_WIDTH+TX, SCREEN_HEIGHT+TY);

		
		setSoftkey(g, "", "Back");
	}
	
	
	public void paintSubmenu(Graphics g){
   	 
    BsubM = true;	
    g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);  	    

   	paintDummy(g);
    
        drawmeter(g, SCREEN_WIDTH-38, 1);
    
    
		//y_pos for the submenu box
		int submenu_y=SCREEN_HEIGHT-(current_items.length+2)*9-14;

		g.setColor(COLOR_MENU_BG);
		g.fillRect(0, submenu_y,SCREEN_WIDTH,(current_items.length+2)*9);


		for(int i=0; i<current_items.length; i++){
        		if(i==point){
   				g.setColor(COLOR_TEXT_BG_HIGHLIGHT);
   				//selected menu highlight
   				g.fillRect(0, submenu_y+(i+1)*10-1,SCREEN_WIDTH,9);
    			drawStr(g,1,current_items[i],10,submenu_y+(i+1)*10, Graphics.TOP | Graphics.LEFT);
    		}
    		else
    			drawStr(g,0,current_items[i],10,submenu_y+(i+1)*10, Graphics.TOP | Graphics.LEFT);

    		g.setColor(COLOR_MENU_LINE);
    		g.fillRect(0,submenu_y+(i+2)*10-2,SCREEN_WIDTH,1);
    		g.fillRect(0, submenu_y+(i+1)*10-2,SCREEN_WIDTH,1);
    		
		}

		//border around the title
		g.setColor(COLOR_BG_BORDER);
		g.fillRect(0,submenu_y-10,SCREEN_WIDTH,10);
				
		g.setColor(COLOR_BG_BORDER);
		// This border block is 2 px wider and 1 px taller than the white title box drawn over it,
		// leaving a border edge on the right and bottom.
		g.fillRect(0,submenu_y-10,71,11);
				
		g.setColor(COLOR_MENU_TITLE_BG_COLOR);
		g.fillRect(0,submenu_y-10,69,10);
    	
        String submenu_title = "END OF OVER";
        
        if (innings_over)
            submenu_title = "INNINGS OVER";
        
		if(current_title.equals("options")){
            submenu_title = "options";
			setSoftkey(g, "Select", "Back");
		}
        else
            setSoftkey(g, "Select", "");

		drawStr(g,0, submenu_title,5,submenu_y-8,Graphics.TOP | Graphics.LEFT);
	}
	
	

	public void paintDummy(javax.microedition.lcdui.Graphics g){
		// Translations add up, so the current offset is cancelled first. That way TX,TY are
		// applied exactly once however g arrives.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.translate(TX, TY);
        
		g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);

        	// Every call re-inits bat and keeper at fixed positions and zeroes ball and umpire
        	// state. Painting this backdrop changes game state, not just the screen.
        	bt.init(58, 0);

        	//keeper
				kp.init(59, 0);
				
				b.ball_state = 0;
				b.pann_start = false;
        
				b.bowled = false;

					b.ball_state = 0;
					b.umpire_state = 0;
        
        paintGround(g);
        //load the pitch image once, dropping the stadium images
        if(pitch==null){
	       	stadium = null;
	        Fstadium = null;
	        pitch = runTimeImage("/pitch.png");
	        }

		// Subtracting TX and TY cancels the translation, so the pitch stays at a fixed screen
		// position, x centred and y 53.
		g.drawImage(pitch, SCREEN_WIDTH/2-pitch.getWidth()/2-TX, 37-TY+16, Graphics.TOP|Graphics.LEFT);
		
		// The score box is drawn untranslated, in screen coordinates. The translation is reapplied
		// for the players and removed again at the end, so g leaves with no offset.
		g.translate(-TX, -TY);

		//scoreboard box
		g.setColor(COLOR_BG_BORDER_BLUE_NEW);
        g.fillRect(1,1,48,17);

        g.setColor(COLOR_MENU_BG);
        g.fillRect(18,2,30,7);
    
        g.fillRect(2,10,46,7);

        if(ai == 1)
        	drawStr(g,0,sc_team[your_team],2,2,Graphics.TOP | Graphics.LEFT);
        else
        	drawStr(g,0,sc_team[opp_team],2,2,Graphics.TOP | Graphics.LEFT);
        	
    	drawStr(g,0,""+total_team1_runs+"/"+wickets, 20, 2,Graphics.TOP | Graphics.LEFT);

    	if(second_innings)
    		drawStr(g,0,"TAR - "+(opp_score+1), 5, 10,Graphics.TOP | Graphics.LEFT);
    	
		g.translate(TX, TY);
		g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);

		drawKeeper(g,0,0);
		drawStumps(g,0,0);
		drawBatsman(g,0,0);
		drawNonstriker(g,0,10);

		drawUmpire(g,0,0);
		

		g.translate(-TX, -TY);

    
		g.setClip(-TX,-TY,SCREEN_WIDTH+TX,SCREEN_HEIGHT+TY);
			return;
	
	}
	
	private void paintExit(javax.microedition.lcdui.Graphics g){
			// These screens never show the yes/no confirmation box.
			if(current_title.equals("select overs") || current_title.equals("toss") || current_title.equals("win toss") || current_title.equals("statistics") || current_title.equals("ingame menu"))
				return;
			
			short tempY=(short) (SCREEN_HEIGHT-20-9);
			
			String str = "DO YOU WANT TO "+current_title+"?";
			
			// The box is the text width plus 25 px. Each of the three nested rounded boxes is
			// inset 1 px to give a two-tone border.
			short box_w =(short) (getStringWidth(str) + 25);
			
			g.setColor(COLOR_BG_BORDER);
			g.fillRoundRect(SCREEN_WIDTH/2-box_w/2,tempY,box_w,20,8,8);
			g.setColor(COLOR_MENU_LINE);
			g.fillRoundRect(SCREEN_WIDTH/2-box_w/2+1,tempY+1,box_w-2,18,8,8);
			g.setColor(COLOR_MENU_BG);
			g.fillRoundRect(SCREEN_WIDTH/2-box_w/2+2,tempY+2,box_w-4,16,8,8);
			
			drawStr(g,0,str,SCREEN_WIDTH/2,tempY+6,Graphics.TOP | Graphics.HCENTER);
			
			setSoftkey(g,"Yes", "No");

	}

	private void paintMenu(javax.microedition.lcdui.Graphics g){
		
		tmp_stats = true;	

		if(!current_title.equals("ingame menu"))
		BsubM = true;
		
				
		if(current_title.equals("main menu") || current_title.equals("exit") || current_title.equals("continue")){
			
			drawMainMenuBg(g);
			
			paintMenuContents(g);
			
			
			if(bgHeader == null)
				bgHeader = runTimeImage("/logo.png");
			g.drawImage(bgHeader, this.getWidth()/2, bgHeader.getHeight()-20, Graphics.TOP|Graphics.HCENTER);
			if(current_title.equals("exit"))
				paintExit(g);
			else
			if(disp_newgame && current_title == "continue"){
				// The 32-px box fits three lines 7 px apart. Its width comes from str2, the widest
				// line.
				short tempY=(short) (SCREEN_HEIGHT-32-9);
				
	        	String str = "CURRENT GAME WILL";
	        	String str1 = "BE LOST. DO YOU";
	        	String str2 = "WISH TO CONTINUE?";
	        	
	        	short box_w = (short) (getStringWidth(str2) + 10);
	        	
	        	g.setColor(COLOR_BG_BORDER);
	        	g.fillRoundRect(SCREEN_WIDTH/2-box_w/2,tempY,box_w,32,8,8);
				g.setColor(COLOR_MENU_LINE);
				g.fillRoundRect(SCREEN_WIDTH/2-box_w/2+1,tempY+1,box_w-2,30,8,8);
				g.setColor(COLOR_MENU_BG);
				g.fillRoundRect(SCREEN_WIDTH/2-box_w/2+2,tempY+2,box_w-4,28,8,8);
				
				drawStr(g,0, str, SCREEN_WIDTH/2, tempY+5, Graphics.TOP | Graphics.HCENTER);
				drawStr(g,0, str1, SCREEN_WIDTH/2, tempY+12, Graphics.TOP | Graphics.HCENTER);
				drawStr(g,0, str2, SCREEN_WIDTH/2, tempY+19, Graphics.TOP | Graphics.HCENTER);
				
				setSoftkey(g,"YES", "NO");
				}
			else
				
			setSoftkey(g,"Select", "Exit");
		}
		else
		if(current_title.equals("settings"))
			paint_settings_menu(g);
		else
		if(current_title.equals("select team") || current_title.equals("odi") || current_title.equals("select opp"))
			paint_sel_team(g);
		else
		if(current_title.equals("loss toss")){
			paintCommonMenu(g);
			drawTitle(g,"toss");
			drawStr(g,0,team[opp_team],SCREEN_WIDTH/2,SCREEN_HEIGHT/2-11,Graphics.TOP | Graphics.HCENTER);
			drawStr(g,0,"WON THE TOSS",SCREEN_WIDTH/2,SCREEN_HEIGHT/2-3,Graphics.TOP | Graphics.HCENTER);
			//opp choose to bat/bowl
			if(ai == 2)
				drawStr(g,0,"AND ELECTS TO BAT",SCREEN_WIDTH/2,SCREEN_HEIGHT/2+5,Graphics.TOP | Graphics.HCENTER);
			else
				drawStr(g,0,"AND ELECTS TO BOWL",SCREEN_WIDTH/2,SCREEN_HEIGHT/2+5,Graphics.TOP | Graphics.HCENTER);
				setSoftkey(g,"Next", "");
		}
		else
		if((current_title.equals("options") || current_title.equals("ingame menu") || current_title.equals("quit")) && !innings_over){
			paintSubmenu(g);
			if(current_title.equals("quit"))
				paintExit(g);
		}
		else{
			if(current_title != "select team" && current_title != "odi" && current_title != "quick_bat_menu" && current_title != "LOSS TOSS" && current_title != "field_setting_menu")
				drawMenuContents(g);
			else if (current_title.equals("field_setting_menu")) 
				paint_field_setting_menu(g);
		}
				
	}
	
	public void drawTitle(javax.microedition.lcdui.Graphics g, String text) {
		
		if(current_title.equals("win toss"))
			text = "TOSS";
		
		text.trim();
		if(innings_over && current_title.equals("ingame menu") && main.screentype.equals("menu"))
			text = "INNINGS OVER";
		
        // The trailing space widens the measured title by one space.
        text += " ";
        
		short strW = (short) getStringWidth(text.toUpperCase());
		
		// The box is 10 px wider than the text, and the text is centred at rectW/2.
		short rectW = (short) (strW + 10);
			
		g.setColor(COLOR_BG_BORDER);
		// The border box is 1 px wider and taller than the white one drawn over it, so only its
		// right and bottom edge show.
		g.fillRoundRect(0, 2, rectW+1, stripH+3, 0, 0);
		
		g.setColor(COLOR_MENU_TITLE_BG_COLOR);
		g.fillRoundRect(0, 2, rectW, stripH+2, 0, 0);
		
		drawStr(g, 0, text, rectW/2, 4, Graphics.TOP | Graphics.HCENTER);
		
	}
}
