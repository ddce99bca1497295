/*
 * Utility methods for digit strings, character-width checks and formatting the current time.
 * atoInt and checkNumString turn text into a number or a fixed-width digit string, and both count
 * non-digits as zero. setTimeFormat and setTRMFormat read the clock, cut the formatted time into
 * fields and fill a letter template from its right end. Both get the weekday text through SetWeek,
 * which calls zeller_rule and then weekconv. The class keeps no state, so its methods can be
 * called in any order.
 */
package pkg;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class ToolBox {

	/**
	 * Builds the value by position: each character is worth its digit times 10 to the power of the
	 * number of places to its right. A non-digit counts as 0 but still keeps its place, so "1a3"
	 * gives 100 + 0 + 3 = 103, and an empty string gives 0.
	 */
	public int atoInt(String x){
		char s;
		int is;
		int sum = 0;
		int lg = x.length();
		for(int i=0;i<lg;i++){
			s = x.charAt(i);
			is = 0;
			if(s=='0'){
				is = 0;
			}else if(s=='1'){
				is = 1;
			}else if(s=='2'){
				is = 2;
			}else if(s=='3'){
				is = 3;
			}else if(s=='4'){
				is = 4;
			}else if(s=='5'){
				is = 5;
			}else if(s=='6'){
				is = 6;
			}else if(s=='7'){
				is = 7;
			}else if(s=='8'){
				is = 8;
			}else if(s=='9'){
				is = 9;
			}
			if(i==lg-1){
				sum = sum + is;
			}else{
				sum = sum + is * (int)Math.pow(10, lg-1-i);
			}
		}
		return sum;
	}

	/**
	 * For n >= 0 the result is exactly n characters long. Null gives n zeros, a longer input keeps
	 * its last n characters, and a shorter one is left-padded with '0'; every non-digit then
	 * becomes '0'. For example, ("12a", 5) pads to "0012a" and returns "00120", and ("123456", 4)
	 * returns "3456".
	 */
	public String checkNumString(String x,int n){
		String strwk = "";
		if(x==null){
			for(int i=0;i<n;i++){
				strwk = '0' + strwk;
			}
			return strwk;
		}
		int lg = x.length();
		if(lg>n){
			strwk = x.substring(lg-n,lg);
		}else if(lg==n){
			strwk = x;
		}else{
			strwk = x;
			for(int i=lg;i<n;i++){
				strwk = "0" + strwk;
			}
		}
		char s;
		String strwk2 = "";
		for(int i=n-1;i>=0;i--){
			s = strwk.charAt(i);
			if(s!='0' && s!='1' && s!='2' && s!='3' && s!='4' && s!='5' && s!='6' && s!='7' && s!='8' && s!='9'){
				s='0';
			}
			strwk2 = s + strwk2;
		}
		return strwk2;
	}

	/***********************************
	 *	String が半角のみか判定・全角が一文字でも混じっていたらfalse
	 ***********************************/
	public boolean isAllHankaku(String x){
		// Any character at 0x7F or above fails, so control characters below 0x20 still pass, and
		// an empty string returns true. "Zen" is printed just before false is returned.
		int lg = x.length();
		char c;
		for(int i=0;i<lg;i++){
			c = x.charAt(i);
			if(c>=0x7F){
				System.out.println("Zen");
				return false;
			}
		}
		return true;
	}

	/***********************************
	 *	半角カナも半角とみなして判定する
	 ***********************************/
	public boolean isAllHankaku2(String x){
		int lg = x.length();
		char c;
		for(int i=0;i<lg;i++){
			c = x.charAt(i);
			if(c>=0x7F){
				// Characters in 0xFF61–0xFF9F, the halfwidth katakana block, are let through; any
				// other code point from 0x7F up fails.
				if(c<0xFF61 || c>0xFF9F){
					System.out.println("Zen");
					return false;
				}
			}
		}
		return true;
	}

	/***********************************
	 *	String が全角のみか判定・半角が一文字でも混じっていたらfalse
	 ***********************************/
	public boolean isAllZenkaku(String x){
		int lg = x.length();
		char c;
		for(int i=0;i<lg;i++){
			c = x.charAt(i);
			// Only printable ASCII (0x20–0x7E) and the halfwidth katakana block count as narrow
			// here. Control characters, 0x7F and every other code point pass, and an empty string
			// returns true.
			if(  (c>=0x20 && c<0x7F) || (c>=0xFF61 && c<=0xFF9F) ){
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks only the length and not the content: the result is true when x has at most n
	 * characters.
	 */
	public boolean checkNumLength(String x,int n){
		int lg = x.length();
		if(lg > n){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * The pattern gives fixed-width fields separated by single spaces, which is why the offsets
	 * 0–4, 5–7, 8–10, 11–13, 14–16 and 17–19 each pick out one field. Each field is printed, and
	 * the whole string is returned.
	 */
	public String getNow(){
		Calendar Cal = new GregorianCalendar(new Locale("ja","JP"));
		Cal.setTime(new Date());
		SimpleDateFormat DF = new SimpleDateFormat("yyyy MM dd HH mm ss");
		String stringwk = DF.format(Cal.getTime());
		String year = stringwk.substring(0,4);
		System.out.println(year);
		String month = stringwk.substring(5,7);
		System.out.println(month);
		String day = stringwk.substring(8,10);
		System.out.println(day);
		String hour = stringwk.substring(11,13);
		System.out.println(hour);
		String min = stringwk.substring(14,16);
		System.out.println(min);
		String sec = stringwk.substring(17,19);
		System.out.println(sec);
		return stringwk;
	}

	/**
	 * Lowercase y, m, d and w and uppercase H, M and S stand for year, month, day, weekday, hour,
	 * minute and second. Lowercase m is therefore the month and uppercase M the minute.
	 */
	public String setTimeFormat(String x){
		Calendar Cal = new GregorianCalendar(new Locale("ja","JP"));
		Cal.setTime(new Date());
		SimpleDateFormat DF = new SimpleDateFormat("yyyy MM dd HH mm ss");
		System.out.println(DF.format(Cal.getTime()));
		String stringwk = DF.format(Cal.getTime());
		String year = stringwk.substring(0,4);
		String month = stringwk.substring(5,7);
		String day = stringwk.substring(8,10);
		String hour = stringwk.substring(11,13);
		String min = stringwk.substring(14,16);
		String sec = stringwk.substring(17,19);
		// The weekday is three letters long, which matches the counter w starting at 2.
		String week = SetWeek(Integer.valueOf(year).intValue(),Integer.valueOf(month).intValue(),Integer.valueOf(day).intValue());
		int lg = x.length();
		char c;
		int y=3;
		int m=1;
		int d=1;
		int w=2;
		int h=1;
		int mm=1;
		int ss=1;
		stringwk = "";
		// Scanning from the right, each placeholder letter takes the next digit of its field,
		// counting back from that field's last digit. So "yy/mm" becomes the last two year digits,
		// a slash and the month. A letter repeated more often than its field is long (four y,
		// three w, two for the others) stays as a literal letter, as do all other characters.
		for(int i=lg-1;i>=0;i--){
			c = x.charAt(i);
			if(c=='y'){
				if(y>=0){
					c = year.charAt(y);
					y=y-1;
				}
			}else if(c=='m'){
				if(m>=0){
					c = month.charAt(m);
					m=m-1;
				}
			}else if(c=='d'){
				if(d>=0){
					c = day.charAt(d);
					d=d-1;
				}
			}else if(c=='w'){
				if(w>=0){
					c = week.charAt(w);
					w=w-1;
				}
			}else if(c=='H'){
				if(h>=0){
					c = hour.charAt(h);
					h=h-1;
				}
			}else if(c=='M'){
				if(mm>=0){
					c = min.charAt(mm);
					mm=mm-1;
				}
			}else if(c=='S'){
				if(ss>=0){
					c = sec.charAt(ss);
					ss=ss-1;
				}
			}
			stringwk = c+stringwk;
		}
		return stringwk;
	}

	/**
	 * Works like setTimeFormat, but first moves the current time by kikan units chosen by p: 'y'
	 * for years, 'm' for months, 'd' for days and 'H' for hours. Any other p leaves the time
	 * unchanged, and a negative kikan moves it back.
	 */
	public String setTRMFormat(char p,int kikan,String x){
		Calendar Cal = new GregorianCalendar(new Locale("ja","JP"));
		Cal.setTime(new Date());
		SimpleDateFormat DF = new SimpleDateFormat("yyyy MM dd HH mm ss");
		if(p=='y'){
			Cal.add(Cal.YEAR, kikan);
		}else if(p=='m'){
			Cal.add(Cal.MONTH, kikan);
		}else if(p=='d'){
			Cal.add(Cal.DAY_OF_MONTH, kikan);
		}else if(p=='H'){
			Cal.add(Cal.HOUR, kikan);
		}
		String stringwk = DF.format(Cal.getTime());
		String year = stringwk.substring(0,4);
		String month = stringwk.substring(5,7);
		String day = stringwk.substring(8,10);
		String hour = stringwk.substring(11,13);
		String min = stringwk.substring(14,16);
		String sec = stringwk.substring(17,19);
		String week = SetWeek(Integer.valueOf(year).intValue(),Integer.valueOf(month).intValue(),Integer.valueOf(day).intValue());
		int lg = x.length();
		char c;
		int y=3;
		int m=1;
		int d=1;
		int h=1;
		int mm=1;
		int ss=1;
		int w=2;
		stringwk = "";
		for(int i=lg-1;i>=0;i--){
			c = x.charAt(i);
			if(c=='y'){
				if(y>=0){
					c = year.charAt(y);
					y=y-1;
				}
			}else if(c=='m'){
				if(m>=0){
					c = month.charAt(m);
					m=m-1;
				}
			}else if(c=='d'){
				if(d>=0){
					c = day.charAt(d);
					d=d-1;
				}
			}else if(c=='w'){
				if(w>=0){
					c = week.charAt(w);
					w=w-1;
				}
			}else if(c=='H'){
				if(h>=0){
					c = hour.charAt(h);
					h=h-1;
				}
			}else if(c=='M'){
				if(mm>=0){
					c = min.charAt(mm);
					mm=mm-1;
				}
			}else if(c=='S'){
				if(ss>=0){
					c = sec.charAt(ss);
					ss=ss-1;
				}
			}
			stringwk = c+stringwk;
		}
		return stringwk;
	}

	/**
	 * Drops every character below a space, such as CR, LF and tab, and keeps all the rest,
	 * including 0x7F. Each character code is printed as it is checked.
	 */
	public String delcr(String x){
		String stwk = "";
		int ccnt = x.length();
		for(int i=0;i<ccnt;i++){
			System.out.println((int)x.charAt(i));
			System.out.println("charat");
			if(x.charAt(i)>=' '){
				stwk = stwk + x.charAt(i);
			}
		}
		return stwk;
	}

	/**
	 * Splits y into its century part and its year within the century, so 1987 gives 19 and 87. The
	 * number from zeller_rule is then turned into a weekday name.
	 */
	public String SetWeek(int y,int m,int d){
		int year_h = y%10000/100;
	    int year_l = y%100;
	    int weekno = zeller_rule(year_h,year_l,m,d);
	    String week = weekconv(weekno);
	    return week;
	}

	/*
    [Zeller's Rule]
    ２月は１４，１月は１３と見なして一年の開始を３月とする
                     26(M+1)
       W=D+y+[y/4]+[----------]+[C/4]-2C-1 ・・・[ ]は切捨て
                       10
             W：曜日(日曜日=0, 月曜日=1, 火曜日=2, 水曜日=3, 木曜日=4, 金曜日=5, 土曜日=6)
             D：日
             y：年の下２ケタ
             C：年の上２ケタ
             M：月
      月の値が１(1月)の場合と２(2月)の場合は、年の値を１つ減らし
       「M」に月の値(1,2)ではなく「M+12」を、代入する
       ex)2014/1/1 なら、2013/13/1で計算
      また、最終の剰余が「負の値」の場合は７を加えて調整する
    */
	public int zeller_rule(int h,int y,int m,int d){
	      // January and February count as months 13 and 14 of the previous year. When the
	      // two-digit year drops below 0, it wraps to 99 and one is borrowed from the century.
	      if( m == 1 || m == 2 ){            //もし 1 か 2 だったら
	          if( --y < 0 ){                 //'y'を１つ減らし(マイナスになったら99に
	              h--;
	              y = 99;
	          }
	          m += 12;                    //「月」の変数に12足す
	      }
	      //ツェラーの公式を実行
	      int work = d + ((m + 1) * 26 / 10 ) + y + (y / 4) + (h / 4) - ( 2 * h );
	      //-1して0を日曜日に合わせる
	      work--;
	      // Java's % keeps the sign of the dividend, so a negative sum leaves a remainder from -6
	      // to 0. For example, -3 % 7 is -3, and adding 7 gives 4, which keeps every result in 0–6
	      // with 0 as Sunday.
	      work %= 7;
	      if(work < 0){
	    	  work += 7;//MOD 係数を足す
	      }
	      return work;
	  }

	  /**
	   * Any number outside 0–6 falls back to "Sun".
	   */
	  public String weekconv(int no){
		  String week = null;
		  switch(no){
		  case 0 : week = "Sun";
		      break;
		  case 1 : week = "Mon";
		  	  break;
		  case 2 : week = "Tue";
		      break;
		  case 3 : week = "Wed";
		      break;
		  case 4 : week = "Thu";
		      break;
		  case 5 : week = "Fri";
	      	  break;
		  case 6 : week = "Sat";
		      break;
		  default : week = "Sun";
	      	  break;
		 }
		 return week;
	  }
	/**
	 * getNow prints each time field and setTimeFormat prints the raw time. Every returned string
	 * is discarded, including the template from setTRMFormat moved ten years ahead.
	 */
	public static void main(String[] args){
		ToolBox tool = new ToolBox();
		tool.getNow();
		tool.setTimeFormat("yyyy/mm/dd HH:MM");
		tool.setTRMFormat('y',10,"yyyy/mm/dd HH:MM");
	}
}
