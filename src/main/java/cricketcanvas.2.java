import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game canvas that keeps the match state for one innings: batting scorecard, bowler figures, the
 * two batsmen at the crease and the bowler rotation, plus image loading and clipped drawing
 * helpers.
 */
class cricketcanvas extends Canvas implements Runnable
{

	int SCREEN_WIDTH = 176, SCREEN_HEIGHT = 208;

	int TX, TY;				// Additional pixels outward incase of fullscreen

	ball b;					// class variable for ball

	String[] team;


	byte your_team;														// index for your_team
	byte opp_team;														// index for opp_team

	Image[] font;
	byte ai;															// AI mode
	byte bowler_hand;													// take value of LEFT HAND or RIGHT HAND of current bowler.
	byte bowling_side;													// either ball bowled from round the wicket or over the wicket.


	static String[] players;											// all players of one team stored in this array

	static short[] runs;												// runs of players in their scorecard
	static short[] fours;												// fours of players in their scorecard
	static short[] sixers;												// sixers of players in their scorecard
	static short[] balls_faced;											// balls faced of players in their scorecard
	static boolean[] batted;											// true if batsman has batted otherwise false

	byte curr_bowler;													// index of current bowler in team
	byte prev_bowler;													// index of previous bowler in team.
	byte next_bowler;


	static short[] bowler_runs;											// bowler runs conceded in their scorecard
	static short[] bowler_overs;										// bowler overs bowled in their scorecard
	static short[] curr_bowler1_wkts;									// bowler wickets taken in their scorecard


	short total_team1_extras;											// all extras team 1
	short total_team1_runs;												// Total runs scored by team 1
	short curr_number;													// current number in batting order int team1
	short prev_number;
	/**
	 * Indices of the two batsmen at the crease; batsman_out moves whichever one equals
	 * curr_number.
	 */
	short one,zero;
	byte tmp_side1, tmp_side2;
	short wickets;														// total wickets fallen


	static boolean[] out;												// true if batsman is out, false otherwise

	static boolean[] can_bowl;											// true if batsman can bowl a little
	static boolean[] right_hand;
	static boolean[] bowl_over;
	static byte[] spinner;												// if bowler is spinner.

	short max_overs;
	/**
	 * Holds Integer bowler indices still allowed to bowl. It is static, so every canvas instance
	 * shares one list.
	 */
	static Vector new_bowler = new Vector(2);

	byte opp_team_nature;
	Image bgHeader,flags,pitch,balls,keeper_2,baller,batsman,umpire,batsman1,runner,stadium,smallmeter;
	Image img_duck,Fstadium,Fpitch;

	public void set_opp_team_nature()
	{
		// Default nature, kept whenever ai is not 2.
		opp_team_nature = 1;
		if(ai==2)
		{
			if(max_overs==5)
			{
				opp_team_nature = 2;
			}
			else if(max_overs==10)
			{
				if(b.overs>=0 && b.overs<=6)
					opp_team_nature = 2;
				else if(b.overs>=7 && b.overs<=8)
					opp_team_nature = 2;
				else if(b.overs>=9 && b.overs<=10)
					opp_team_nature = 1;
			}

			else
			{
				if(b.overs>=0 && b.overs<=3)
					opp_team_nature = 3;
				else if(b.overs>=4 && b.overs<=10)
					opp_team_nature = 2;
				else if(b.overs>=11 && b.overs<=15)
					opp_team_nature = 3;
				else if(b.overs>=16)
					opp_team_nature = 1;
			}

			// This block runs after the one above and assigns again. For a 20-over match the bands
			// are 0-3, 4-10, 11-15 and 16+; for any other length they are 0-10, 11-20, 21-40 and
			// 41+.
			if(max_overs==20)
			{
				if(b.overs>=0 && b.overs<=3)
					opp_team_nature = 3;
				else if(b.overs>=4 && b.overs<=10)
					opp_team_nature = 2;
				else if(b.overs>=11 && b.overs<=15)
					opp_team_nature = 3;
				else if(b.overs>=16)
					opp_team_nature = 1;
			}
			else
			{
				if(b.overs>=0 && b.overs<=10)
					opp_team_nature = 3;
				else if(b.overs>=11 && b.overs<=20)
					opp_team_nature = 2;
				else if(b.overs>=21 && b.overs<=40)
					opp_team_nature = 3;
				else if(b.overs>=41)
					opp_team_nature = 1;

			}
		}




	}

	/**
	 * Call once per completed over. The bowler of the last over becomes next_bowler, so two
	 * bowlers alternate until one reaches the quota.
	 */
	public void bowler_select()													// function for selecting the bowler after an over is finished.
	{
		bowl_over[curr_bowler]= false;
		// The quota is max_overs/5 with integer division, e.g. 20 overs gives 4 per bowler, 50
		// gives 10 and 5 gives 1.
		if(bowler_overs[curr_bowler]==max_overs/5)

		{
			// removeElement matches by equals, so a new Integer with the same value removes the
			// stored entry.
			new_bowler.removeElement(new Integer(curr_bowler));
		}



		if(bowler_overs[next_bowler]>=(max_overs/5))							// if already has bowled its max overs.
		{
			// Takes the first listed bowler who is neither of the two in rotation and has an index
			// below 11. If none qualifies, next_bowler is left unchanged.
			for(short i=0;i <new_bowler.size();i++)
			{
				int bowl = ((Integer)new_bowler.elementAt(i)).intValue();
				if(bowl!=curr_bowler && bowl!=next_bowler && bowl<11)
				{
					next_bowler = (byte)bowl;
					break;
				}
			}

			byte temp = curr_bowler;
		 	curr_bowler = next_bowler;
			next_bowler = temp;
			prev_bowler = curr_bowler;
			// Reloads the player arrays, because players, can_bowl, right_hand and spinner are
			// static and may currently hold the other team.
			getteamplayers(team[opp_team]);
		}
		else
		{
			byte temp = curr_bowler;
			curr_bowler= next_bowler;
			next_bowler=temp;
			bowl_over[curr_bowler]= true;
			prev_bowler = curr_bowler;
			if(ai==1)
				getteamplayers(team[opp_team]);
			else
				getteamplayers(team[your_team]);

		}

		// Spinner values above 2 select bowler type 1; 0 to 2 select type 0.
		if(spinner[curr_bowler]>2)
			b.set_bowler(1);
		else
			b.set_bowler(0);

		if (right_hand[curr_bowler])
			bowler_hand = 2;
		else
			bowler_hand = 1;

		bowl_over[curr_bowler]= true;
		prev_bowler = curr_bowler;
		// Overs 0 and 1 always use side 1. From over 2 on, even overs use tmp_side1 and odd overs
		// use tmp_side2.
		if(b.overs>1)
		{
			if(b.overs%2==0)
				bowling_side = tmp_side1;
			else
				bowling_side = tmp_side2;
		}
		else
			bowling_side = 1;
	}

	/**
	 * Replaces the static player, can_bowl, right_hand and spinner arrays with one team's 14-entry
	 * parallel arrays.
	 */
	public void getteamplayers(String team)
	{
		// Comparison is by reference, so team must be the same String instance as these literals,
		// such as another compile-time constant. Any other string matches no branch and leaves the
		// previous team's arrays in place.
		if(team=="INDIA")
		{
			String[] INDIA = {"V. SHEWAK", "S. TENDOLKAR","G. GUMBHIR","S. RAYNA","Y. SENG","R. SHERMA","M DONI",
							  "I. PATAN","H. SENG","Z. KAHN","I. SHURMA","P. CHAULA","R. UTHUPPA","R SENG"};

			boolean[] India_can_bowl = {true,  true, false, false,true,false,false,true,true,true,true,true,false,true};
			byte[]     India_spinner = {5,    6,   0,      0,      5,     0,    0,    2,   3,   1,   1,   4,   0,    1};
			boolean[] India_right_hand = {true,true,false,   false,false, true, true, false,true,false,true,true, true, true};


			// The arrays are rebuilt on every call, so changes made to them do not survive the
			// next call.
			players = INDIA;
			can_bowl=India_can_bowl;

			right_hand = India_right_hand;
			spinner = India_spinner;
		}
		if(team=="PAKISTAN")
		{
			String [] PAKISTAN = {"S. BATT", "S. MULIK","Y. KAHN","M. YOOSUF","S. AFREED","M. ULHAK","K. AKMEL",
							      "S. TUNVIR","M. ASEEF", "F. ALEM","S. AKTER","I. ANJOM","U. GOL","Y. ARAPHAT"};

			boolean[] Pakistan_can_bowl = {false, true,  false,false,true, false,false, true, true, true,true,true, true, true};
			byte[] Pakistan_spinner = {     0,     5,     0,    0,    4,      0,    0,    2,    2,    3,    1,   2,   2,    1};
			boolean[] Pakistan_right_hand = {false,true, true,  true, true, true, true, false,  true,false,   true,true,true,true};


			players = PAKISTAN;
			can_bowl = Pakistan_can_bowl;

			right_hand =  Pakistan_right_hand;
			spinner = Pakistan_spinner;
		}
		if(team=="AUSTRALIA")
		{
			String [] AUSTRALIA ={"M. HEDAN", "S. MARCH","R. PUNTING","M. CLERK","M. HASSI","A. SIMONDS","L. RANCHI","C. VITE",
								  "B. LI", "M. JONSAN","S. TET","N. BROKEN","D. HASSI","J. HOPS"};

			boolean[] Australia_can_bowl = {false,  false,  false,  true,  true, true, false, true, true,  true, true,  true, true, true};
			byte[] Australia_spinner = {     0,      0,       0,     6,     5,    5,      0,    6,   1,      1,   1,     2,    5,   2};
			boolean[] Australia_right_hand = {false,false,     true, true, false,  true, true, true, true, false,  true,  false, true, true};


			players = AUSTRALIA;
			can_bowl = Australia_can_bowl;

			right_hand =  Australia_right_hand;
			spinner = Australia_spinner;
		}
		if(team=="SOUTH AFRICA")
		{
			String[] SOUTHAFRICA={"G. SMEET", "H. GEEBS","AD WILIARS","J. KALEES","L. BOSMEN","M. BAUCHER","A. MORKAL",
							      "P. HARES","A. NAL", "M. NTENI","D. STYN","J. ONTANG","M. MORKAL","J. BODHA"};

			boolean[] SouthAfrica_can_bowl = {false, false,  false,  true,  true, false, true,  true, true,  true, true, false,  true, true};
			byte[] SouthAfrica_spinner =  {     0,      0,       0,     2,     2,    0,      2,    3,   1,     1,   1,    0,      2,   3};
			boolean[] SouthAfrica_right_hand = {false, true,  true,  true,  true,   true,false,  true,true,  true,true,  true,false,  true};


			players = SOUTHAFRICA;
			can_bowl = SouthAfrica_can_bowl;

			right_hand =   SouthAfrica_right_hand;
			spinner = SouthAfrica_spinner;
		}

		if(team =="WEST INDIES")
		{
			String[] WESTINDIES={"C. GALE", "S. CHANDARPOL","A. JAGANATH","R. SARVAN","R. MORTAN","D. BRAWO","D. RAMDEN","D. SEMMY",
								 "F. EDWERDS", "D. PAUWEL","J. TAILOR","X. MARSHEL","D. SMYT", "S. BAN"};

			boolean[] WestIndies_can_bowl = {true,  false,   true,  false,  false, true, false, true, true,  true,  true,  true,  true, true};
			byte[]     WestIndies_spinner = { 5,     0,       5,     0,      0,     2,    0,     2,    1,    1,      1,     5,     5,    5};
			boolean[] WestIndies_right_hand = {false,false,   false, true, false, true, true, true, true, true,  true,  true, false, false};


			players = WESTINDIES;
			can_bowl = WestIndies_can_bowl;

			right_hand =  WestIndies_right_hand;
			spinner = WestIndies_spinner;
		}

		if(team=="ENGLAND")
		{
			String[] ENGLAND ={"A. CUK","A STROASS","K. PETERSAN","P. COLINGWUD","A. FLENTOF","I. BALL","L. RIGHT","M. PANASIR",
								"S. HARMISSION", "C. TREMBEL","R. SIDBOTOM","S. BRODD","R. BOPPRA", "O. SHA"};

			boolean[] England_can_bowl = {false,  false,   false,  true,  true, false, false, true, true, true,true,true, true, false};
			byte[] England_spinner = {     0,      0,       0,     2,      1,   0,      0,     3,   1,    1,  2,  1, 2, 0};
			boolean[] England_right_hand = {false,false,true,  true,true, true, true, false,  true, true,false,false, true, true};


			players = ENGLAND;
			can_bowl = England_can_bowl;

			right_hand = England_right_hand;
			spinner = England_spinner;
		}

		if(team=="SRI LANKA")
		{
			String[] SRILANKA={"S. JAISURYA","K. SUNGACARA","M. JAIWARDAN","C. CAPGEDRA","T. DELSHEN","C. SELVA","C. WAAS",
							   "M. MURLIDHARN", "A. MANDES","L. MALENG","D. FARNENDO","N. CULASKARA","F. MAHRUF", "P. JAIWARDAN"};

			boolean[] SriLanka_can_bowl = {true, false, false,   false,  true, false, true ,true,  true, true, true, true, true, false};
			byte[] SriLanka_spinner = {5,    0,     0,       0,      5,    0,    2,   3,    3,    1,  1,   2,  2,  0};
			boolean[] SriLanka_right_hand = {false,false,  true, false,   true,true, false, true, true,true, true,  true, true, true};


			players = SRILANKA;
			can_bowl = SriLanka_can_bowl;
			right_hand =  SriLanka_right_hand;
			spinner = SriLanka_spinner;
		}

		if(team=="NEW ZEALAND")
		{
			String[] NEWZEALAND = {"B. MCOOLAM","J. HAW","C. COMMING","P. FOOLTON","M. PUPS","S. STIRIS","J. OREM",
				"C. MERTYN", "D. VITORI","T. SAUDI","K. MYLS","J. MARSHEL","S. BAUND", "J. RIDER"};

			boolean[] NewZeaLand_can_bowl = {false,  false,   true, false,  false, true, true, true, true,  true,  true,  false,  true, false};
			byte[] NewZeaLand_spinner = {     0, 0, 5, 0, 0, 2,   2,     2,    3,    2,      1,     0,    1   , 0};
			boolean[] NewZeaLand_right_hand = {true,true, true, true, true,  true, false,  true, false, true, true, true, true, false};


			players = NEWZEALAND;
			can_bowl = NewZeaLand_can_bowl;

			right_hand =  NewZeaLand_right_hand;
			spinner = NewZeaLand_spinner;
		}

		if(team=="BANGLADESH")
		{
			String[] BANGLADESH = {"M.shrful","M. ortaza","R. Hussan","A. azzak","S. Hosai","M. Raahim","N. Hosai",
				"M. lam", "I. Kay","M. osain","S. Al","T. Eqbal","Z. Eidhique","S. Alam"};

			boolean[] Bangladesh_can_bowl = {true,  true,   true, true,true, false, true, true, false, true,  true, false, true, true};
			byte[] Bangladesh_spinner =     {6,  2, 6, 5, 2,  0,     2,     2,     0,    6,     6,   0,   5,    6};
			boolean[] Bangladesh_right_hand = {true,true,  true, false,   true,true, true, true, false,false, false,  false, false, false};
			byte[] bowler = {3, 1, 3, 1, 1, 4, 1,1,0,1,3,0,3,1};

			players = BANGLADESH;
			can_bowl = Bangladesh_can_bowl;
			right_hand =   Bangladesh_right_hand;
			spinner = Bangladesh_spinner;
		}

		if(team=="IRELAND")
		{
			String[] IRELAND={"A. Cuack","A. Both","E. Morgon","A. heite","K. McClan","T. Foure","G. Kid",
				"G. Wiillson", "C. Rougherty","P. Strling","R. Stradom","P. Coonell","P. angleston", "A. Pointer"};
			boolean[] Ireland_can_bowl = {true, true, true,   true,  true, true, true ,false,  false, false, true, true, true, true};
			byte[] Ireland_spinner = {1,    2,     2,       5,      5,    1,    6,   0,    0,      0,  2,   1,  2,  5};
			boolean[] Ireland_right_hand = {true,false,  false, true,   true,true, false, true, true,true, false,  true, false,  true};
			byte[] bowler = {3, 3, 3, 3, 3, 1, 1,4,0,0,1,3,1,0};

			players = IRELAND;
			can_bowl = Ireland_can_bowl;
			right_hand =  Ireland_right_hand;
			spinner = Ireland_spinner;
		}

		if(team=="NETHERLAND")
		{
			String[] NETHERLAND={"B. Zuident","A. Raj","E. Shifer","N. Stham","D. van","J. Sits","A. Burman",
				"M. Bukhri", "G. Martin ","M. Pnchal","A. Kervez","P. Selar","T.d. rooth", "R. ten"};

			boolean[] Netherland_can_bowl = {true,  true,   false,  false,  true, false, false, true, true,  true, true,  true, false,  true};
			byte[] Netherland_spinner = {     5,     6,       0,     0,     5,    0,      0,    2,   3,     1,   1,    4,   0,      1};
			boolean[] Netherland_right_hand = {true,true,      false,false,  false,true,  true, false, true,false,  true,  true,  true, true};
			byte[] bowler = {3, 3, 0, 0, 3, 0, 4,3,1,1,1,3,0,1 };

			players = NETHERLAND;
			can_bowl = Netherland_can_bowl;
			right_hand =   Netherland_right_hand;
			spinner = Netherland_spinner;
		}

		if(team=="SCOTLAND")
		{
			String[] SCOTLAND = {"J. Blan","G. Hamiton","Q. Shikh","R. Brington","R. Waston","C. Smit","N. Poni",
				"C. right", "F. Watt","D. Null","N. Callum","G. Roge","M. Haq", "G. Goudi"};

			boolean[] Scotland_can_bowl = {true,  true,   false,  false,  true, false, false, true, true,  true, true,  true, false,  true};
			byte[] Scotland_spinner = {     5,     6,       0,     0,     5,    0,      0,    2,   3,     1,   1,    4,   0,      1};
			boolean[] Scotland_right_hand = {true,true,      false,false,  false,true,  true, false, true,false,  true,  true,  true, true};
			byte[] bowler = {3, 3, 0, 0, 3, 0, 4,3,1,1,1,3,0,1 };

			players = SCOTLAND;
			can_bowl = Scotland_can_bowl;
			right_hand =   Scotland_right_hand;
			spinner = Scotland_spinner;
		}


	}

	public void update_bowler_runs(int number)
	{
		// The sum is cast to short and wraps past 32767. The same holds for the other scorecard
		// counters below.
		bowler_runs[curr_bowler] =(short)(bowler_runs[curr_bowler]+number);
	}

	public void update_bowler_wickets()
	{
		curr_bowler1_wkts[curr_bowler] = (short)(curr_bowler1_wkts[curr_bowler] + 1);
	}

	public void update_balls_faced()
	{
		balls_faced[curr_number]=(short)(balls_faced[curr_number]+1);
	}

	public void update_batsman_runs(int run, boolean runout)
	{
		// A 4 or 6 also increments the boundary counters. The team total receives the same runs.
		runs[curr_number] = (short)(runs[curr_number] +run);

		if(run==4)
			fours[curr_number]= (short)(fours[curr_number]+1);
		if(run==6)
			sixers[curr_number]=(short)(sixers[curr_number]+1);

			total_team1_runs+=run;
	}

	public void update_extras(int extras)
	{
		// Extras count toward the team total as well as the extras total.
		total_team1_extras +=extras;
		total_team1_runs+=extras;
	}

	public void batsman_out()
	{
		// Only the batsman at curr_number is dismissed. If curr_number matches neither crease
		// index, only the wicket count changes.
		if (curr_number == zero)									// if a batsman is out the
		{
			out[curr_number] =true;									// that batsman who is out is marked.
			prev_number = curr_number;

			// The incoming batsman takes the index one above the higher of the two crease indices,
			// capped at 10 so the 11-player range holds. Once the cap is reached, the index is not
			// advanced.
			if(zero>one)
			{
				if(zero + 1 < 11)
					zero=(short)(zero+1);
				curr_number = zero;
			}
			else
			{
				if(one + 1 < 11)
					zero=(short)(one + 1);
				curr_number = zero;
			}
			batted[curr_number] = true;
		}
		else if (curr_number == one)
		{
			out[curr_number] =true;
			prev_number = curr_number;
			if(one>zero)
			{
				if(one + 1 < 11)
					one=(short)(one+1);
				curr_number = one;
			}
			else
			{
				if(zero + 1 < 11)
					one=(short)(zero + 1);
				curr_number= one;
			}
			batted[curr_number] = true;
		}
		// The wicket count stops at 10.
		if(wickets<10)
			wickets++;
	}



	/**
	 * Draws a wid by hig region mirrored, one pixel line at a time. Type 1 flips horizontally and
	 * type 0 flips vertically. The cost is one drawImage call per column or row.
	 */
	public void drawFlip(Graphics g,Image image,int x,int y,int wid,int hig,int xcord,int ycord,int type)
	{
		if(type==1)
		{
			int i=0;
			int xpos=wid-1;
			while(i<wid)
			{
				g.setClip(x+i,y,1,hig);
				// Screen column x+i shows source column xcord+wid-1-i. With wid 4 and xcord 0,
				// columns 0..3 show source 3..0.
				g.drawImage(image,x+i-xcord-xpos,y-ycord,Graphics.LEFT|Graphics.TOP);
				// Restores the clip to the screen widened by TX and TY before the next column is
				// drawn.
				g.setClip(-TX, -TY,SCREEN_WIDTH + TX,SCREEN_HEIGHT + TY);
				xpos--;
				i++;
			}
		}
		else if(type==0)
		{
			int i=0;
			int ypos=hig-1;
			while(i<hig)
			{
				g.setClip(x,y+i,wid,1);
				// Screen row y+i shows source row ycord+hig-1-i.
				g.drawImage(image,x-xcord,y+i-ycord-ypos,Graphics.LEFT|Graphics.TOP);
				g.setClip(-TX, -TY,SCREEN_WIDTH + TX,SCREEN_HEIGHT + TY);
				ypos--;
				i++;
			}
		}
	}

	/**
	 * Draws the iw by ih sub-image starting at (xi, yi) at position (x, y). A factor of 0 draws it
	 * as is; any other value mirrors it horizontally.
	 */
	public void drawImage(Graphics g,int x,int y,int w,int h,int iw,int ih,int xi,int yi,Image img,int factor)
	{
		if(factor==0)
		{
			g.setClip(x,y,iw,ih);
			g.drawImage(img,x-xi,y-yi,Graphics.LEFT|Graphics.TOP);
		}
		else
		{
			drawFlip(g,img,x,y,iw,ih,xi,yi,1);
		}
		// Leaves the clip at full screen so later drawing is not cut off.
		g.setClip(-TX, -TY,SCREEN_WIDTH + TX,SCREEN_HEIGHT + TY);
	}
	public void loadImages()
	{

		try
		{
			// Loads only missing fonts, so repeated calls are cheap. Any exception is swallowed
			// and leaves the failed entry null.
			if(font == null)
				font=new Image[2];
			if(font[0] == null)
				font[0] = Image.createImage("/font_b.png");
			if(font[1] == null)
				font[1] = Image.createImage("/font_w.png");
		}
		catch(Exception e){}
	}


   public void unloadMenu()
	{
		stadium = null;
		Fstadium = null;
		flags = null;
		bgHeader = null;
		sleep(30);
	}
	public void unloadImages()
	{
		batsman = null;
		batsman1 = null;
		runner = null;
		flags = null;
		baller = null;
		stadium = null;
		Fstadium = null;

		keeper_2 = null;
		umpire = null;
		balls= null;
		smallmeter = null;
		pitch = null;
		Fpitch = null;
		img_duck = null;
		sleep(30);
		// Requests garbage collection only after every image reference has been dropped, so their
		// memory can be reclaimed.
		System.gc();
	}

    short incD=0;
   	String [] FillDa = null;
   	// appends Data to FillDa, growing the array by one
   	private void fillStrArray(String Data)
   	{
   		// Each append copies the whole array, so n appends cost O(n²) copies. incD must equal
   		// FillDa's length; when incD is 0, any earlier FillDa content is discarded. Three calls
   		// leave FillDa with length 3.
   		String [] AIdata = new String [incD+1];

   		if(incD!=0)
   		{
   			for(short i=0;i<FillDa.length;i++)
   				AIdata[i] = FillDa[i];
   		}
   		FillDa = null;
   		AIdata[AIdata.length-1] = Data;
   		FillDa  = AIdata;
   		AIdata = null;
   		incD++;
	}

}
