package belbelia;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

public class BelbeLia {

    /*
     * Popup menu for the ruler window, which holds the menu items for the
     * ruler's actions, display options, and language choices.
     */
    public static class PopUpRulerR extends JPopupMenu {

        /**
         * Every item is static, so all PopUpRulerR instances share the same components. Swing
         * gives a component only one parent, so adding these items to a second popup removes them
         * from the first.
         */
        public static JMenuItem Item01 = new JMenuItem (" Свернуть линейку ");
        public static JMenuItem Item02 = new JMenuItem (" •  Клонировать ");

        /**
         * The declared type is JMenuItem, but the runtime types are radio and checkbox items.
         * Selection state can still be read through isSelected, which is inherited from
         * AbstractButton.
         */
        public static JMenuItem Item03 = new JRadioButtonMenuItem (" Горизонтальная... ");
        public static JMenuItem Item04 = new JRadioButtonMenuItem (" Вертикальная... ");

        public static JMenuItem Item05 = new JRadioButtonMenuItem (" Светлая... ");
        public static JMenuItem Item06 = new JRadioButtonMenuItem (" Тёмная... ");

        public static JMenuItem Item07 = new JRadioButtonMenuItem (" 10/8 шкала... ");
        public static JMenuItem Item08 = new JRadioButtonMenuItem (" 8/10 шкала... ");

        public static JMenuItem Item09 = new JRadioButtonMenuItem (" Поверх окон... ");
        public static JMenuItem Item10 = new JRadioButtonMenuItem (" Как все окна... ");

        public static JMenuItem Item11 = new JCheckBoxMenuItem (" Линия раздела... ");
        public static JMenuItem Item12 = new JMenuItem (" •  Прозрачность... ");
        public static JMenuItem Item13 = new JMenuItem (" Координаты... ");
        public static JMenuItem Item14 = new JMenuItem (" Длина... ");
        /**
         * Item15 is a JMenu stored as a JMenuItem, which works because JMenu extends JMenuItem. It
         * can therefore hold nested items, and its trailing spaces widen the label.
         */
        public static JMenuItem Item15 = new JMenu (" •  Сменить обложку...        ");
        public static JMenuItem Item16 = new JCheckBoxMenuItem (" «Горячие» клавиши...   ");

        public static JMenuItem Item17 = new JRadioButtonMenuItem (" Russian... ");
        public static JMenuItem Item18 = new JRadioButtonMenuItem (" English... ");

        public static JMenuItem Item19 = new JMenuItem (" Информация... ");
        public static JMenuItem Item20 = new JMenuItem (" О программе... ");
        public static JMenuItem Item21 = new JMenuItem (" Файл помощи... ");
        public static JMenuItem Item22 = new JMenuItem (" Закрыть... ");
        public static JMenuItem Item23 = new JMenuItem (" Отмена ");

        public static JMenuItem Item31 = new JCheckBoxMenuItem (" По умолчанию  ");
        public static JMenuItem Item32 = new JMenuItem (" Загрузить...  ");

    }

}
