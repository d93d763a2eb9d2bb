package belbelia;

import java.awt.AWTException;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import javax.swing.ImageIcon;

/**
 * Holds the whole application state in static fields shared by the forms. The drawing methods only
 * read these fields, so they must be filled before printRuler or printHotKeys is called.
 */
public class BelbeLia 
{
   // Public GUI
   public static SPRF mainForm = new SPRF(); // Основная форма
   public static SPRK hkeysForm = new SPRK(); // Форма горячих клавиш
   
   public static String urlINI = "BelbeLia.ini"; // Файл настроек
   public static boolean noTray = false; // Отсутствие трея
   public static TrayIcon newTray = null; // Иконка трея
   public static SystemTray sysTray = null; // Трей

   public static String SkinGUI = "Default"; // Скин приложения
   /**
    * When read through loadColorOffset, this is kept within 0..16777215, the largest value that
    * fits in 24 bits.
    */
   public static int nWndTrans = 16711935; // Цвет прозрачности
   /**
    * Set through loadColorOffset to the range 0..wRuler-1. printRuler subtracts imY from Y for
    * horizontal types and imX from X for vertical ones.
    */
   public static int imX=0,imY=0; // Смещение изображения
   // Обший объект отслеживания загруженности всех изображений
   public static ImageObserver imgObserver = null;
   // Исходные изображения линейки 1008/0810
   public static BufferedImage imgLG1008 = null; // Лупа горизонт. 
   public static BufferedImage imgLG0810 = null; // Лупа горизонт. 
   public static BufferedImage imgLV1008 = null; // Лупа вертик.
   public static BufferedImage imgLV0810 = null; // Лупа вертик.
   public static BufferedImage imgDG1008 = null; // Транс. горизонт
   public static BufferedImage imgDG0810 = null; // Транс. горизонт
   public static BufferedImage imgDV1008 = null; // Транс. вертик.
   public static BufferedImage imgDV0810 = null; // Транс. вертик.
   public static BufferedImage lineLGimg = null; // Линия лупа гориз.
   public static BufferedImage lineLVimg = null; // Линия лупа вертик.
   public static BufferedImage lineDGimg = null; // Линия транс. гориз.
   public static BufferedImage lineDVimg = null; // Линия транс. вертик.
   public static ImageIcon icoLG1008=null; // Иконка лупа гориз.
   public static ImageIcon icoLG0810=null; // Иконка лупа гориз.
   public static ImageIcon icoLV1008=null; // Иконка лупа вертик.
   public static ImageIcon icoLV0810=null; // Иконка лупа вертик.
   public static ImageIcon icoDG1008=null; // Иконка транс. гориз.
   public static ImageIcon icoDG0810=null; // Иконка транс. гориз.
   public static ImageIcon icoDV1008=null; // Иконка транс. вертик.
   public static ImageIcon icoDV0810=null; // Иконка транс. вертик.
   // Буфериз. изображения лупы и трансп.
   public static BufferedImage bufLG1008 = null; // Буфер лупа гориз.
   public static BufferedImage bufLG0810 = null; // Буфер лупа гориз.
   public static BufferedImage bufLV1008 = null; // Буфер лупа вертик.
   public static BufferedImage bufLV0810 = null; // Буфер лупа вертик.
   public static BufferedImage bufDG1008 = null; // Буфер трансп. гориз.
   public static BufferedImage bufDG0810 = null; // Буфер трансп. гориз.
   public static BufferedImage bufDV1008 = null; // Буфер трансп. вертик.
   public static BufferedImage bufDV0810 = null; // Буфер трансп. вертик.
   public static Graphics2D tmpLG1008 = null; // Шаб. лупа гориз.
   public static Graphics2D tmpLG0810 = null; // Шаб. лупа гориз.
   public static Graphics2D tmpLV1008 = null; // Шаб. лупа вертик.
   public static Graphics2D tmpLV0810 = null; // Шаб. лупа вертик.
   public static Graphics2D tmpDG1008 = null; // Шаб. трансп. гориз.
   public static Graphics2D tmpDG0810 = null; // Шаб. трансп. гориз.
   public static Graphics2D tmpDV1008 = null; // Шаб. трансп. вертик.
   public static Graphics2D tmpDV0810 = null; // Шаб. трансп. вертик.
   public static Graphics g2dLG1008=null; // Граф. лупа гориз.
   public static Graphics g2dLG0810=null; // Граф. лупа гориз.
   public static Graphics g2dLV1008=null; // Граф. лупа вертик.
   public static Graphics g2dLV0810=null; // Граф. лупа вертик.
   public static Graphics g2dDG1008=null; // Граф. трансп. гориз.
   public static Graphics g2dDG0810=null; // Граф. трансп. гориз.
   public static Graphics g2dDV1008=null; // Граф. трансп. вертик.
   public static Graphics g2dDV0810=null; // Граф. трансп. вертик.
   // Горячие клавиши
   public static BufferedImage imgHKEYS = null; // Форма
   public static ImageIcon icoHKEYS = null; // Иконка
   public static BufferedImage imgON = null; // вкл.
   public static BufferedImage imgOFF = null; // откл.
   public static BufferedImage imgHKrO = null; // рус.отжим.
   public static BufferedImage imgHKeO = null; // англ.отжим.
   public static BufferedImage imgHKrT = null; // рус.нажим.
   public static BufferedImage imgHKeT = null; // англ.нажим.
   public static BufferedImage bufHK = null; // Буфер
   public static Graphics2D tmpHK = null; // Шаб. HK
   public static Graphics g2dHK=null; // Граф. HK
   public static ImageObserver imgObsHKeys = null; // Отслежив.
   // Параметры
   public static int xRuler = 0; // X
   public static int yRuler = 0; // Y
   /**
    * When autoSize is on, saveSettings writes 0 in place of this value, so 0 in the settings file
    * marks automatic size.
    */
   public static int sRuler = 0; // Длина окна
   public static int wRuler = 0; // Ширина линейки
   public static int mRuler = 0; // Длина шкалы
   public static boolean zRuler = false; // Скользящее масштабирование
   public static int nWndScale = 100; // процент масштабирования
   public static int isLng=0; // Язык (1 - англ.)
   public static int nTypeRuler = 0; // Тип линейки (0-7)
   public static int TheQuitProg = 2; // Флаг скрытия - 0 , закрытия - 1 и ничаво - 2
   public static boolean isLine = false; // Показать линию
   public static boolean autoSize = true; // Авто масштабирование
   public static boolean isHotKeys = false; // Показать ГК
   public static boolean isSafeMode = true; // Запросы действий
   public static boolean isHKa1 = false; // Копировать на фоне ЛКМ
   public static boolean isHKa2 = false; // Копир. в буфер при перетаскив.
   public static boolean isHKa3 = false; // Копир. в буфер при колес. вверх
   public static boolean isHKb1 = false; // Переключ. тип регулятора ПКМ
   public static boolean isHKb2 = false; // Переключ. % масштабир. ЛКМ
   public static boolean isHKb3 = false; // Переключ. % масштабир. колес.
   public static int codeHKa1 = 0; // Цвет копир. на фоне ЛКМ
   public static int codeHKa2 = 0; // Цвет копир. на фоне перетаск.
   public static int codeHKa3 = 0; // Цвет копир. на фоне колесо
   public static int codeHKb1 = 0; // Код переключ. тип регулятора ПКМ
   public static int codeHKb2 = 0; // Код масштабирования ЛКМ
   public static int codeHKb3 = 0; // Код масштабирования колесо
   public static int isBlockKb = 0; // Блокировать
   public static int isBlockMs = 0; // Мыши от прочих окон
   /**
    * Scratch value reused by every branch of loadColorOffset.
    */
   public static int nLn = 0; // Числов.
   public static String sLn = ""; // Для записи в текст. файл
   public static java.io.File iniFile = null;
   public static java.io.FileWriter writeFile = null;
   public static java.io.BufferedWriter bufwFile = null;

   
  /**
    * Вывод формы горячих клавиш
    */
   static public void printHotKeys()
   {    
      // Создаём буффер на основе нужных размеров буффера
      bufHK = new BufferedImage(304,172,BufferedImage.TYPE_INT_ARGB);
      // Получаем указатели на графику и шаб.на основе ранее созданных
      g2dHK = bufHK.getGraphics();
      // Both getGraphics and createGraphics draw into the same 304 by 172 buffer.
      tmpHK = bufHK.createGraphics();
      // Рисуем основу формы
      tmpHK.drawImage(imgHKEYS,0,0,imgObsHKeys);
      // В зависимости от языка..
      if (isLng==1){
          // Only isLng equal to 1 picks the English key images; any other value falls back to
          // Russian.
          tmpHK.drawImage(imgHKeO,8,32,imgObsHKeys); // Отпущена англ.
          tmpHK.drawImage(imgHKeT,8,88,imgObsHKeys); // Нажата англ.
      }
      else{
          tmpHK.drawImage(imgHKrO,8,32,imgObsHKeys); // Отпущена рус.
          tmpHK.drawImage(imgHKrT,8,88,imgObsHKeys); // Нажата рус.          
      }
      // Не забыть положение кнопки..
      if (isHKa1) tmpHK.drawImage(imgON,8,54,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,8,54,imgObsHKeys);
      // Toggles sit in a three by two grid, with columns at x 8, 108 and 208 and rows at y 54 and
      // 109.
      if (isHKa2) tmpHK.drawImage(imgON,108,54,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,108,54,imgObsHKeys);
      if (isHKa3) tmpHK.drawImage(imgON,208,54,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,208,54,imgObsHKeys);
      if (isHKb1) tmpHK.drawImage(imgON,8,109,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,8,109,imgObsHKeys);
      if (isHKb2) tmpHK.drawImage(imgON,108,109,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,108,109,imgObsHKeys);
      // The clearing loops below must run after all toggles are drawn. Each one sets a 60 by 14
      // strip, starting 20 pixels right of a toggle, to ARGB 0 (fully transparent), so anything
      // drawn there is wiped.
      if (isHKb3) tmpHK.drawImage(imgON,208,109,imgObsHKeys);
      else tmpHK.drawImage(imgOFF,208,109,imgObsHKeys);

      // Теперь закрасим кнопки в нужный нам цвет, что бы они были "прозрачные"
      for (int y = 54; y < 68; y++)
      for (int x = 28; x < 88; x++)
      bufHK.setRGB(x,y,0);
      for (int y = 54; y < 68; y++)
      for (int x = 128; x < 188; x++)
      bufHK.setRGB(x,y,0);
      for (int y = 54; y < 68; y++)
      for (int x = 228; x < 288; x++)
      bufHK.setRGB(x,y,0);
      for (int y = 109; y < 123; y++)
      for (int x = 28; x < 88; x++)
      bufHK.setRGB(x,y,0);
      for (int y = 109; y < 123; y++)
      for (int x = 128; x < 188; x++)
      bufHK.setRGB(x,y,0);
      for (int y = 109; y < 123; y++)
      for (int x = 228; x < 288; x++)
      bufHK.setRGB(x,y,0);
      
      // рисуем её на контексте ..
      g2dHK.drawImage(bufHK,0,0,imgObsHKeys);
      
      // ..и показываем это всё
      icoHKEYS = new ImageIcon(bufHK);
      hkeysForm.hkeysLabel.setIcon(icoHKEYS);   
      
   }
    
  /**
    * Вывод линейки на экран
    */     
    static public void printRuler()
   {    
      // Установка размеров в зависимости от положения
      if ((nTypeRuler==0)||(nTypeRuler==1)||(nTypeRuler==4)||(nTypeRuler==5)){ 
      // Types 0, 1, 4 and 5 are horizontal; 2, 3, 6 and 7 are vertical. sRuler is read back from
      // the frame so that it holds the size the frame actually took.
      mainForm.setSize(sRuler,wRuler);
      sRuler = mainForm.getWidth();
      }
      else{
      mainForm.setSize(wRuler,sRuler);
      sRuler = mainForm.getHeight();    
      }

      // В зависимости от выбранного типа линейки..
      if (nTypeRuler==0){
      // The label and buffer use the scale length mRuler, not the window length sRuler. mRuler and
      // wRuler must be positive, since BufferedImage rejects a zero or negative size.
      mainForm.mainLabel.setSize(mRuler,wRuler);
      bufLG1008 = new BufferedImage(mRuler,wRuler,BufferedImage.TYPE_INT_ARGB); 
      g2dLG1008 = bufLG1008.getGraphics();
      tmpLG1008 = bufLG1008.createGraphics();
      tmpLG1008.drawImage(imgLG1008,0,0,imgObserver);
      // Линия
      if (isLine){
      // The line sits 22 pixels across the ruler: at y 22 for horizontal types and at x 22 for
      // vertical ones.
      tmpLG1008.drawImage(lineLGimg,0,22,imgObserver);
      }
      g2dLG1008.drawImage(bufLG1008,0,0,imgObserver);
      icoLG1008 = new ImageIcon(bufLG1008);
      mainForm.mainLabel.setIcon(icoLG1008);
      }
      // Even types use the magnifier (L) images and odd types the transparent (D) ones. Types 0 to
      // 3 use the 1008 set and 4 to 7 the 0810 set. Every call builds a new buffer and icon.
      if (nTypeRuler==1){
      mainForm.mainLabel.setSize(mRuler,wRuler);
      bufDG1008 = new BufferedImage(mRuler,wRuler,BufferedImage.TYPE_INT_ARGB); 
      g2dDG1008 = bufDG1008.getGraphics();
      tmpDG1008 = bufDG1008.createGraphics();
      tmpDG1008.drawImage(imgDG1008,0,0,imgObserver);   
      // Линия
      if (isLine){
      tmpDG1008.drawImage(lineDGimg,0,22,imgObserver);
      }
      g2dDG1008.drawImage(bufDG1008,0,0,imgObserver);
      icoDG1008 = new ImageIcon(bufDG1008);
      mainForm.mainLabel.setIcon(icoDG1008);
      }
      if (nTypeRuler==2){
      mainForm.mainLabel.setSize(wRuler,mRuler);
      bufLV1008 = new BufferedImage(wRuler,mRuler,BufferedImage.TYPE_INT_ARGB);
      g2dLV1008 = bufLV1008.getGraphics();
      tmpLV1008 = bufLV1008.createGraphics();
      tmpLV1008.drawImage(imgLV1008,0,0,imgObserver);     
      // Линия
      if (isLine){
      tmpLV1008.drawImage(lineLVimg,22,0,imgObserver);
      }
      g2dLV1008.drawImage(bufLV1008,0,0,imgObserver);
      icoLV1008 = new ImageIcon(bufLV1008);
      mainForm.mainLabel.setIcon(icoLV1008);
      }
      if (nTypeRuler==3){
      mainForm.mainLabel.setSize(wRuler,mRuler);
      bufDV1008 = new BufferedImage(wRuler,mRuler,BufferedImage.TYPE_INT_ARGB);
      g2dDV1008 = bufDV1008.getGraphics();
      tmpDV1008 = bufDV1008.createGraphics();
      tmpDV1008.drawImage(imgDV1008,0,0,imgObserver);     
      // Линия
      if (isLine){
      tmpDV1008.drawImage(lineDVimg,22,0,imgObserver);
      }
      g2dDV1008.drawImage(bufDV1008,0,0,imgObserver);
      icoDV1008 = new ImageIcon(bufDV1008);
      mainForm.mainLabel.setIcon(icoDV1008);
      }
      if (nTypeRuler==4){
      mainForm.mainLabel.setSize(mRuler,wRuler);
      bufLG0810 = new BufferedImage(mRuler,wRuler,BufferedImage.TYPE_INT_ARGB); 
      g2dLG0810 = bufLG0810.getGraphics();
      tmpLG0810 = bufLG0810.createGraphics();
      tmpLG0810.drawImage(imgLG0810,0,0,imgObserver);
      // Линия
      if (isLine){
      tmpLG0810.drawImage(lineLGimg,0,22,imgObserver);
      }
      g2dLG0810.drawImage(bufLG0810,0,0,imgObserver);
      icoLG0810 = new ImageIcon(bufLG0810);
      mainForm.mainLabel.setIcon(icoLG0810);
      }
      if (nTypeRuler==5){
      mainForm.mainLabel.setSize(mRuler,wRuler);
      bufDG0810 = new BufferedImage(mRuler,wRuler,BufferedImage.TYPE_INT_ARGB); 
      g2dDG0810 = bufDG0810.getGraphics();
      tmpDG0810 = bufDG0810.createGraphics();
      tmpDG0810.drawImage(imgDG0810,0,0,imgObserver);   
      // Линия
      if (isLine){
      tmpDG0810.drawImage(lineDGimg,0,22,imgObserver);
      }
      g2dDG0810.drawImage(bufDG0810,0,0,imgObserver);
      icoDG0810 = new ImageIcon(bufDG0810);
      mainForm.mainLabel.setIcon(icoDG0810);
      }
      if (nTypeRuler==6){
      mainForm.mainLabel.setSize(wRuler,mRuler);
      bufLV0810 = new BufferedImage(wRuler,mRuler,BufferedImage.TYPE_INT_ARGB);
      g2dLV0810 = bufLV0810.getGraphics();
      tmpLV0810 = bufLV0810.createGraphics();
      tmpLV0810.drawImage(imgLV0810,0,0,imgObserver);     
      // Линия
      if (isLine){
      tmpLV0810.drawImage(lineLVimg,22,0,imgObserver);
      }
      g2dLV0810.drawImage(bufLV0810,0,0,imgObserver);
      icoLV0810 = new ImageIcon(bufLV0810);
      mainForm.mainLabel.setIcon(icoLV0810);
      }
      if (nTypeRuler==7){
      mainForm.mainLabel.setSize(wRuler,mRuler);
      bufDV0810 = new BufferedImage(wRuler,mRuler,BufferedImage.TYPE_INT_ARGB);
      g2dDV0810 = bufDV0810.getGraphics();
      tmpDV0810 = bufDV0810.createGraphics();
      tmpDV0810.drawImage(imgDV0810,0,0,imgObserver);     
      // Линия
      if (isLine){
      tmpDV0810.drawImage(lineDVimg,22,0,imgObserver);
      }
      g2dDV0810.drawImage(bufDV0810,0,0,imgObserver);
      icoDV0810 = new ImageIcon(bufDV0810);
      mainForm.mainLabel.setIcon(icoDV0810);
      }  
      
      // Нужно выровнять линейку по заданным в ней координатам с учётом смещения
      if ((nTypeRuler==0)||(nTypeRuler==1)||(nTypeRuler==4)||(nTypeRuler==5)){ 
      // Only the cross axis is shifted: horizontal types move up by imY, vertical types move left
      // by imX.
      mainForm.setLocation(xRuler,yRuler-imY);
      }
      else{
      mainForm.setLocation(xRuler-imX,yRuler);
      }
      
   }
   
  /**
    * Установить иконку трея
    */    
    static public void setTrayIcon()
   {
     // sysTray and newTray must be set before this call unless noTray is true.
     if (!noTray){ // Если трей есть - прицепим
            // A failure to add the icon is treated the same as having no tray. Both cases set both
            // block flags and set TheQuitProg to 1, the close flag.
            try {sysTray.add(newTray);}
            catch (AWTException e) {isBlockMs=1; isBlockKb=1; TheQuitProg=1;} // Если облом
            catch (Exception e) {isBlockMs=1; isBlockKb=1; TheQuitProg=1;} // Если облом
      }
      else {isBlockMs=1; isBlockKb=1; TheQuitProg=1;}
   }
   
   /**
    * Процедура сохранения настроек
    */    
    static public void saveSettings() throws Exception
   {
      // The line order here is the settings file format, so any reader has to follow the same
      // order. Every value ends with CRLF.
      sLn=String.valueOf(isLng).trim()+"\r\n";
      if (isSafeMode) sLn += "1"+"\r\n";
      else sLn +="0"+"\r\n";
      sLn +=SkinGUI+"\r\n";
      sLn +=String.valueOf(nWndScale).trim()+"\r\n";
      if (zRuler) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      sLn +=String.valueOf(nTypeRuler).trim()+"\r\n";
      if (isLine) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";      
      // Note the inversion: autoSize writes 0; otherwise the current sRuler is written.
      if (autoSize) sLn +="0"+"\r\n";
      else sLn +=String.valueOf(sRuler).trim()+"\r\n";      
      sLn +=String.valueOf(xRuler).trim()+"\r\n";
      sLn +=String.valueOf(yRuler).trim()+"\r\n";
      if (isHotKeys) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      if (isHKa1) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      if (isHKa2) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";      
      if (isHKa3) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";      
      if (isHKb1) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      if (isHKb2) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      if (isHKb3) sLn +="1"+"\r\n";
      else sLn +="0"+"\r\n";
      sLn +=String.valueOf(codeHKa1).trim()+"\r\n";
      sLn +=String.valueOf(codeHKa2).trim()+"\r\n";
      sLn +=String.valueOf(codeHKa3).trim()+"\r\n";
      sLn +=String.valueOf(codeHKb1).trim()+"\r\n";
      sLn +=String.valueOf(codeHKb2).trim()+"\r\n";
      sLn +=String.valueOf(codeHKb3).trim()+"\r\n";
      
      
      // The file is overwritten, not appended. I/O and other errors are swallowed, so the caller
      // gets no sign of a failed save.
      try
      {
         // Запись настроек в файл
         iniFile = new java.io.File(urlINI);
         writeFile = new java.io.FileWriter(iniFile,false);
         bufwFile = new java.io.BufferedWriter(writeFile);
         bufwFile.write(sLn);
      }
      catch (java.io.IOException e) // если ошибка ввода вывода
      {    
      }
      catch (Exception e)
      {
      }
      finally
      {
         try
         {
            // flush pushes the buffered text out before close. Any error while closing is ignored.
            bufwFile.flush();
            bufwFile.close();
            writeFile.close();
         }
         catch(Exception an){} // и закрываем  
      } 
   }
      
   /**
    * Загрузка цвета прозрачности (0) и смещений по Y (1) и X (2)
    */    
    static public void loadColorOffset(int nKind,String s)
   {
      // All three kinds share the same parse, which keeps only the ASCII digits of s. For example,
      // "-12px" gives 12, "1 2" gives 12, and a string with no digits gives 0.
      if (nKind==0) { 
      
      // Input past 255 characters is cut, which also bounds the length of the digit string.
      if (s.length()>255) s=s.substring(0,255).trim();
            byte bStr[] = s.getBytes();
            String sr="";
            for (int n = 0; n < bStr.length; n++) {
            // Bytes 48 to 57 are the ASCII digits. Everything else, the minus sign included, is
            // dropped, so the parsed value is never negative.
            if ((bStr[n]>47)&&(bStr[n]<58)) sr=sr+(char)bStr[n];
            }
            if (sr.length()<1) sr="0";
            // Digits that overflow int make Integer.valueOf throw, and the value then becomes 0.
            try{nLn=Integer.valueOf(sr);} catch (NumberFormatException an){nLn=0;} catch (Exception an) {nLn=0;}
            if (nLn<1) nLn=0;
            // Values above 16777214 become 16777215.
            if (nLn>16777214) nLn=16777215;
            nWndTrans=nLn;   
         
      }
      if (nKind==1) {

      if (s.length()>255) s=s.substring(0,255).trim();
            byte bStr[] = s.getBytes();
            String sr="";
            for (int n = 0; n < bStr.length; n++) {
            if ((bStr[n]>47)&&(bStr[n]<58)) sr=sr+(char)bStr[n];
            }
            if (sr.length()<1) sr="0";
            try{nLn=Integer.valueOf(sr);} catch (NumberFormatException an){nLn=0;} catch (Exception an) {nLn=0;}
            if (nLn<1) nLn=0;
            // wRuler must be set before this call. With wRuler 40, "45" gives 39 and "38" stays
            // 38. With wRuler still 0, every input ends as -1.
            if (nLn>wRuler-2) nLn=wRuler-1;
            imY=nLn;    
      
      }              
      // Same rule as kind 1, but stored in imX. Any nKind other than 0, 1 or 2 changes nothing.
      if (nKind==2) {        
      
      if (s.length()>255) s=s.substring(0,255).trim();
            byte bStr[] = s.getBytes();
            String sr="";
            for (int n = 0; n < bStr.length; n++) {
            if ((bStr[n]>47)&&(bStr[n]<58)) sr=sr+(char)bStr[n];
            }
            if (sr.length()<1) sr="0";
            try{nLn=Integer.valueOf(sr);} catch (NumberFormatException an){nLn=0;} catch (Exception an) {nLn=0;}
            if (nLn<1) nLn=0;
            if (nLn>wRuler-2) nLn=wRuler-1;
            imX=nLn;      
      
      }      
   }
   
}
