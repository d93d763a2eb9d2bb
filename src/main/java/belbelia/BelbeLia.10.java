package belbelia;
import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Holds every ruler setting as a static field shared by the whole program; loadSetting fills them
 * one at a time from text, and later calls overwrite earlier values.
 */
public class BelbeLia {

    public static String SkinGUI="Default";
    /**
     * Last screen size read by loadSetting or testDisplayFormat, each forced to at least 1.
     */
    public static int widthSize=0,heightSize=0;
    public static Dimension screenSize=null;
    // global variable for a main form
    /** Horizontal position of ruler.
     */
    public static int xRuler=0;
    /** Vertical position of ruler.
     */
    public static int yRuler=0;
    /** Size of ruler.
     */
    public static int sRuler=0;
    /** Maximum size of ruler.
     */
    public static int mRuler=0;
    /** Minimum size of ruler.
     */
    public static int aRuler=0;
    /** Ruler units of measurement.
     */
    public static boolean zRuler=false;
    /** Ruler global scale.
     */
    public static int nWndScale=100;
    /** Transparency of ruler.
     */
    public static float tRuler=1.0F;
    /** Ruler language.
     */
    public static int isLng=0;
    /** Type ruler (by default, horizontal).
     */
    public static int nTypeRuler=0;
    /** Flag of lines on ruler.
     */
    public static boolean isLine=false;
    /** Flag of autosize ruler.
     */
    public static boolean autoSize=true;
    /** Hot keys enabled.
     */
    public static boolean isHotKeys=false;
    /** Safe mode invert ruler.
     */
    public static boolean isSafeMode=true;
    /** Code 1 of the key combination HKa1.
     */
    public static boolean isHKa1=false;
    /** Code 1 of the key combination HKa2.
     */
    public static boolean isHKa2=false;
    /** Code 1 of the key combination HKa3.
     */
    public static boolean isHKa3=false;
    /** Code 1 of the key combination HKb1.
     */
    public static boolean isHKb1=false;
    /** Code 1 of the key combination HKb2.
     */
    public static boolean isHKb2=false;
    /** Code 1 of the key combination HKb3.
     */
    public static boolean isHKb3=false;

    /** Code 2 of the key combination HKa1. Hot key size +.
     */
    public static int codeHKa1=0;
    /** Code 2 of the key combination HKa2. Hot key size -.
     */
    public static int codeHKa2=0;
    /** Code 2 of the key combination HKa3.
     */
    public static int codeHKa3=0;
    /** Code 2 of the key combination HKb1. Hot key commutator.
     */
    public static int codeHKb1=0;
    /** Code 2 of the key combination HKb2. Hot key reset.
     */
    public static int codeHKb2=0;
    /** Code 2 of the key combination HKb3. Hot key transparency.
     */
    public static int codeHKb3=0;

    /**
     * Scratch value for the setting being parsed; being static, every loadSetting call overwrites
     * it.
     */
    public static int nLn=0;

    /** Loading setting from data.
     * @param nNSetting number setting for loading.
     * @param sDataFile string loading data.
     */
    public static void loadSetting(int nNSetting,String sDataFile){
      // Each call handles one setting: only the block whose number equals nNSetting runs, and
      // numbers outside 0 to 22 change nothing. sDataFile must not be null, since length() is
      // called before any try block.
      int iA,iLength1;
      String sString1,sString2;
      byte[] btData;

     // Shared pattern: text longer than 255 characters is cut to 255 and trimmed, while shorter
     // text keeps its spaces. Integer.valueOf then parses sString1, so text it rejects, such as "
     // 1", "abc" or a number outside int range, gives 0.
     if(nNSetting==0){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Only the exact value 1 sets the flag, so "2" or "-1" leave it false; settings 4, 6
            // and 10 to 16 follow the same rule.
            if(nLn==1){
               isLng=1;
            }else{
               isLng=0;
            };
};
     if(nNSetting==1){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Unlike the other flags, any nonzero value, negative included, turns safe mode on.
            // Unparseable text parses as 0 and turns it off, even though the field starts as true.
            if(nLn==0){
               isSafeMode=false;
            }else{
               isSafeMode=true;
            };
};
            if(nNSetting==2){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              // Keeps only ASCII lowercase and uppercase letters, digits and the space; bytes of
              // non-ASCII characters are negative and so always dropped.
              if(
                 (btData[iA]>96&&btData[iA]<123)||(btData[iA]>64&&btData[iA]<91)||(btData[iA]>47&&btData[iA]<58)||(btData[iA]==32)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
            sString2=sString2.trim();
            // The name is kept only if filtering and trimming left it unchanged. Any other
            // character, or a leading or trailing space, selects "Default" instead.
            if(sString1.equals(sString2)){
               sString1=sString2;
            }else{
               sString1="Default";
            };
        SkinGUI=sString1;
};
            if(nNSetting==3){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Clamps the scale to 0..100, with anything over 99 stored as 100.
            if(nLn<1){
               nLn=0;
            };
            if(nLn>99){
               nLn=100;
            };
        // The clamped percentage is stored before it is turned into a transparency, so nWndScale
        // and tRuler always come from the same value.
        nWndScale=nLn;
        // map the scale percentage to a transparency value between 0.13 and 1.0
        tRuler=(float)(((int)nLn)*2.23);
        // Worked numbers: scale 100 gives 223, (223+32)/2.55 = 100, so 1.0. Scale 50 gives 111.5,
        // rounded to 112, and 144/2.55 ≈ 56.5 rounds to 56, so 0.56. Scale 0 gives 32/2.55 ≈ 12.5,
        // rounded to 13, so 0.13.
        tRuler=(float)Math.round((Math.round(tRuler)+32)/2.55);
        tRuler=tRuler/100.0F;
        if(tRuler<0.13){
           tRuler=0.13F;
        };
        if(tRuler>1.0F){
           tRuler=1.0F;
    };

};
        if(nNSetting==4){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               zRuler=true;
            }else{
               zRuler=false;
            };
};
        if(nNSetting==5){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Ruler type is clamped to 0..7, with anything over 6 stored as 7.
            if(nLn<1){
               nLn=0;
            };
            if(nLn>6){
               nLn=7;
            };
        nTypeRuler=nLn;
};
        if(nNSetting==6){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isLine=true;
            }else{
               isLine=false;
            };
};
        if(nNSetting==7){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Nonzero means a fixed size and turns autosize off; negative numbers count as nonzero
            // and end at aRuler.
            if(nLn!=0){
                autoSize=false;
                // aRuler and mRuler are not set here and must be set before this call. The maximum
                // is applied last, so it wins when aRuler exceeds mRuler. With both at their
                // default 0, every size ends as 0.
                if(nLn<aRuler){
                   nLn=aRuler;
                };
                if(nLn>mRuler){
                   nLn=mRuler;
                };
            }else{
                autoSize=true;
                // Autosize reads the screen at load time; Toolkit.getScreenSize throws
                // HeadlessException where no display is available.
                screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                widthSize=screenSize.width;
                heightSize=screenSize.height;
                if(widthSize<1){
                   widthSize=1;
                };
                // Caps the dimension so the +1 below cannot overflow int.
                if(widthSize>Integer.MAX_VALUE-2){
                   widthSize=Integer.MAX_VALUE-1;
                };
                if(heightSize<1){
                   heightSize=1;
                };
                if(heightSize>Integer.MAX_VALUE-2){
                   heightSize=Integer.MAX_VALUE-1;
                };
                // Types 0, 1, 4 and 5 run along the screen width, and every other type along the
                // height. nTypeRuler must be loaded (setting 5) before setting 7 for the right
                // axis to be chosen. The extra pixel makes the ruler one longer than the screen
                // side before clamping.
                if(
                   (nTypeRuler!=0)&&
                   (nTypeRuler!=1)&&
                   (nTypeRuler!=4)&&
                   (nTypeRuler!=5)){
                  nLn=heightSize+1;
                }else{
                  nLn=widthSize+1;
                }
                if(nLn<aRuler){
                   nLn=aRuler;
                };
                if(nLn>mRuler){
                   nLn=mRuler;
                };
            };
        sRuler=nLn;
};
            if(nNSetting==8){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)||(btData[iA]==45)||(btData[iA]==43)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Only Integer.MIN_VALUE is changed, to MIN_VALUE+1. The upper clamp maps MAX_VALUE to
            // itself, so every other parsed value is stored as is. Integer.valueOf accepts one
            // leading + or -, so "-20" gives -20.
            if(nLn<Integer.MIN_VALUE+1){
               nLn=Integer.MIN_VALUE+1;
            };
            if(nLn>Integer.MAX_VALUE-1){
               nLn=Integer.MAX_VALUE;
            };
        xRuler=nLn;
};
        if(nNSetting==9){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)||(btData[iA]==45)||(btData[iA]==43)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Same range rule as the horizontal position: only Integer.MIN_VALUE moves, to
            // MIN_VALUE+1.
            if(nLn<Integer.MIN_VALUE+1){
               nLn=Integer.MIN_VALUE+1;
            };
            if(nLn>Integer.MAX_VALUE-1){
               nLn=Integer.MAX_VALUE;
            };
        yRuler=nLn;
};
        if(nNSetting==10){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHotKeys=true;
            }else{
               isHotKeys=false;
            };
};
   if(nNSetting==11){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKa1=true;
            }else{
               isHKa1=false;
            };
};
         if(nNSetting==12){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKa2=true;
            }else{
               isHKa2=false;
            };
};
     if(nNSetting==13){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKa3=true;
            }else{
               isHKa3=false;
            };
};
   if(nNSetting==14){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKb1=true;
            }else{
               isHKb1=false;
            };
};
        if(nNSetting==15){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKb2=true;
            }else{
               isHKb2=false;
            };
};
      if(nNSetting==16){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn==1){
               isHKb3=true;
            }else{
               isHKb3=false;
            };
};
          if(nNSetting==17){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            // Key codes are clamped to 0..255, with anything over 254 stored as 255; settings 18
            // to 22 use the same range.
            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKa1=nLn;
};
       if(nNSetting==18){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKa2=nLn;
};
        if(nNSetting==19){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKa3=nLn;
};
      if(nNSetting==20){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKb1=nLn;
};
           if(nNSetting==21){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKb2=nLn;
};
    if(nNSetting==22){

        sString1=sDataFile;
        if(sString1.length()>255){
          sString1=sString1.substring(0, 255).trim();
        };
        btData=sString1.getBytes();
        sString2="";
            iLength1=btData.length;
            for(iA=0;iA<iLength1;iA++){
              if(
                 (btData[iA]>47&&btData[iA]<58)
               ){
                sString2=sString2+(char)btData[iA];
              };
            };
        if(sString2.length()<1){
          sString2="0";
    };
        try {
            nLn= Integer. valueOf (sString1);
        } catch (NumberFormatException e) {
            nLn=0;
        } catch (Exception e) {
            nLn=0;
        }

            if(nLn<1){
               nLn=0;
            };
            if(nLn>254){
               nLn=255;
            };
        codeHKb3=nLn;
};
    };

/**
 * Returns the screen aspect ratio as "w:h, 2w:2h". It also overwrites the shared screenSize,
 * widthSize and heightSize fields, which loadSetting's autosize uses too.
 */
public static String testDisplayFormat(){
int iA,iB;
float fA,fB,fC,fD;
String sS1;
fA=1.0F;
fB=1.0F;
fC=1.0F;
fD=1.0F;
sS1="";
iA=0;
iB=0;
                     screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                       widthSize=screenSize.width;
                       iA=1;
                       if(widthSize<iA){
                          widthSize=iA;
                       };
                       if(widthSize>Integer.MAX_VALUE-1){
                          widthSize=Integer.MAX_VALUE;
                       };
                       heightSize=screenSize.height;
                       iB=1;
                       if(heightSize<iB){
                          heightSize=iB;
                       };
                       if(heightSize>Integer.MAX_VALUE-1){
                          heightSize=Integer.MAX_VALUE;
                       };
    iA=widthSize;
    iB=heightSize;
    iA=isGCD(iA,iB);
    // Keeps the divisor at least 1, so the integer divisions below cannot throw
    // ArithmeticException.
    if(iA<1){
      iA=1;
    };
    // widthSize/iA is integer division, so the remainder is dropped before Math.round sees it.
    fA=Math.round(widthSize/iA);
    fB=Math.round(heightSize/iA);
    fC=fA;
    fD=fB;
    // halve the reduced ratio until the height part drops below 10
    while(fD>=10.0F){
        fC=fC/2.0F;
        fD=fD/2.0F;
    };
    // Halving can leave fractions, which are rounded half up. If isGCD gives 2 for 1366×768,
    // 683:384 is halved six times to 10.67:6, giving "11:6, 22:12". If it gives 120 for 1920×1080,
    // 16:9 skips the loop and gives "16:9, 32:18".
    fC=Math.round(fC);
    fD=Math.round(fD);
    iA=Math.round(fC);
    iB=Math.round(fD);
    sS1=String.valueOf(iA).trim()+":"+String.valueOf(iB).trim()+", "+
        String.valueOf(iA*2).trim()+":"+String.valueOf(iB*2).trim();
return(sS1);};

}
