/*
 * Builds a fixed, ordered catalogue of text-layout presets and publishes it through a static list.
 * Each constructor call discards any earlier list and appends 31 records, so the list holds
 * entries only after a constructor has run, and each record's position is its order of insertion
 * below. Each record takes a leading int and a placeholder text, then an int, a "#rrggbb" colour
 * string, two ints, a font path under fonts/ and an int. A second group follows with an empty
 * string, an int, a colour, two ints, a font path and an int, and the record ends with a style
 * name string.
 */
package photo.pix.garden.photo.fream;

import java.util.ArrayList;

/**
 * Holds no instance state of its own; constructing it only refreshes the static list that callers
 * read.
 */
public class TextDimensions {


    /**
     * Static and shared by every instance, it stays null until the first constructor call. Each
     * later construction replaces it with a new list, so a reference kept from an earlier list
     * does not see the rebuilt one.
     */
    public  static ArrayList<My_Dimention_Model> models;

    /**
     * Rebuilding on every call means the list always holds the same 31 records in the same order,
     * however many times the class is constructed.
     */
    public TextDimensions() {

        // A new list is assigned before any adds, which keeps repeated construction from doubling
        // the entries; appending to the old list would grow it by 31 on each call.
        models = new ArrayList<My_Dimention_Model>();

        // Every record passes 1 as its first argument and an empty string as its ninth. This one's
        // placeholder starts with a leading space, and its two font paths differ, eightc_0 against
        // eightco_0.
        models.add(new My_Dimention_Model(1, " Write Your Name",
                36, "#000000", 350, 30, "fonts/eightc_0.ttf", 0,
                "", 48, "#000000", 350, 370, "fonts/eightco_0.ttf", 0,
                "Typeface.NORMAL"));

        // The embedded "\n" characters split the placeholder into three lines: "Any", "Name" and
        // "Here".
        models.add(new My_Dimention_Model(1, "Any\nName\nHere",
                48, "#00deff", 430, 200, "fonts/sancreek_0.ttf", 0,
                "", 48, "#00deff", 570, 410, "fonts/sancreek_0.ttf", 380,
                "Typeface.NORMAL"));

        // The seventh argument can be negative. Here it is -30, and other records use -5, -10 and
        // -15 alongside 0 and positive values such as 10 and 330.
        models.add(new My_Dimention_Model(1, "Your Name Here",
                30, "#ffffff", 620, 500, "fonts/Kingthings_Calligraphica_Light.ttf"
                , -30, "", 24, "#ffffff", 380, 400, "fonts/CooperBlackStd_0.otf", 400,
                "Typeface.NORMAL"));

        // The final argument in every record is the literal text "Typeface.NORMAL", passed as a
        // string rather than as a Typeface constant.
        models.add(new My_Dimention_Model(1, "Write Your Name", 30, "#000000",
                590, 550, "fonts/Kingthings_Calligraphica_Light.ttf",
                330, ""
                , 15, "#000000", 500, 280, "fonts/AnjaElianeaccent002_0.ttf",
                370, "Typeface.NORMAL"));

        models.add(new My_Dimention_Model(1, "Friend Name Here", 48,
                "#0c00ff", 350, 130, "fonts/FAMI_OB.TTF", -10, ""
                , 30, "#0c00ff", 390, 460, "fonts/FAMI_OB.TTF",
                0, "Typeface.NORMAL"));

        models.add(new My_Dimention_Model(1, "Your Name Here", 48,
                "#000000", 350, 480, "fonts/CharlemagneStd-Bold_0.otf", 0, ""
                , 24, "#000000", 520, 450, "fonts/CharlemagneStd-Bold_0.otf", 310,
                "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Any Name Here", 36,
                "#fff000", 390, 190, "fonts/CarterOne_0.ttf", 0,
                "", 48, "#fff000", 200, 415, "fonts/CarterOne_0.ttf", 350,
                "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Write Your Name", 36,
                "#000000", 350, 240, "fonts/COASBL_0.TTF", 0
                , "", 30, "#000000", 370, 650, "fonts/COASBL_0.TTF",
                0, "Typeface.NORMAL"));

        // A record may pair two different font files, here COASBL_0 with CooperBlackStd_0. Other
        // records, such as the next one, reuse one file in both groups.
        models.add(new My_Dimention_Model(1, "Friend Name Here", 36,
                "#000000", 370, 340, "fonts/COASBL_0.TTF", 0, ""
                , 36, "#000000", 420, 220, "fonts/CooperBlackStd_0.otf",
                380, "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Name Here", 36,
                "#000000", 355, 420, "fonts/COASBL_0.TTF", 0, ""
                , 36, "#000000", 420, 250, "fonts/Anja Eliane_0.ttf", 335,
                "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Any Name Here", 30,
                "#000000", 370, 480, "fonts/eightc_0.ttf", 0, ""
                , 36, "#000000", 490, 490, "fonts/eightco_0.ttf",
                0, "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Your Good Name Here", 48, "#000000",
                530, 240, "fonts/CHOCD TRIAL_0.otf", 0
                , "", 26, "#000000", 280, 580, "fonts/font155.ttf",
                0, "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Your text Here", 48, "#ffffff",
                350, 580, "fonts/font155.ttf", 0, ""
                , 40, "#ffffff", 540, 290, "fonts/font155.ttf", 0,
                "Typeface.NORMAL"));

        models.add(new My_Dimention_Model(1, "Any Name Here", 48, "#ffffff",
                350, 560, "fonts/FORTE.TTF", 0, "",
                48, "#ffffff", 570, 390, "fonts/FORTE.TTF", 0,
                "Typeface.NORMAL"));

        models.add(new My_Dimention_Model(1, "Write your Name", 48, "#260404",
                350, 570, "fonts/HelveticaRounded-Bold.otf", 0, ""
                , 36, "#260404", 550, 540, "fonts/HelveticaRounded-Bold.otf", 0,
                "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Any Name Here", 48, "#260404",
                350, 470, "fonts/HARLOWSI.TTF", 0, "",
                48, "#260404", 330, 570, "fonts/HARLOWSI.TTF", 0,
                "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Your Good Name Here", 48, "#000000",
                360, 540, "fonts/handsean.ttf", 0, "",
                36, "#000000", 390, 520, "fonts/handsean.ttf", 350,
                "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Your Text Here", 36, "#000000",
                370, 570, "fonts/5_comic.ttf", 0, "",
                36, "#000000", 450, 450, "fonts/5_comic.ttf", 0,
                "Typeface.NORMAL"));

        models.add(new My_Dimention_Model(1, "Any Name Here", 36, "#000000",
                360, 600, "fonts/handsean.ttf", 0, "",
                50, "#000000", 520, 530, "fonts/handsean.ttf", 0,
                "Typeface.NORMAL"));

        models.add(new My_Dimention_Model(1, "Any\nName\nHere", 48, "#000cff",
                510, 590, "fonts/Firecat_Medium.ttf", 0, ""
                , 35, "#000cff", 380, 540, "fonts/Firecat_Medium.ttf", 0,
                "Typeface.NORMAL"));


        // The placeholder keeps a trailing space after "Name", so its last line is five characters
        // long as written.
        models.add(new My_Dimention_Model(1, "Write\nYour\nName ", 48, "#b6041a",
                490, 440, "fonts/CHOCD TRIAL_0.otf", -5, ""
                , 48, "#b6041a", 500, 150, "fonts/CHOCD TRIAL_0.otf", 0,
                "Typeface.NORMAL"));

        models.add(new My_Dimention_Model(1, "Your\ntext\nHere", 60, "#0c00ff",
                130, 480, "fonts/COASBL_0.TTF", 0, ""
                , 36, "#0c00ff", 520, 410, "fonts/COASBL_0.TTF", 0,
                "Typeface.NORMAL"));

        models.add(new My_Dimention_Model(1, "Your Good Name Here", 48, "#0018ff",
                340, 600, "fonts/ERASBD.TTF", 0, ""
                , 30, "#0018ff", 520, 410, "fonts/ERASBD.TTF", 0,
                "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Any Name Here", 36, "#ffffff",
                350, 360, "fonts/Firecat_Medium.ttf", 0, ""
                , 30, "#ffffff", 500, 430, "fonts/Firecat_Medium.ttf", 280,
                "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Your Name Here", 48, "#fcff00",
                430, 560, "fonts/CHOCD TRIAL_0.otf", -15, ""
                , 25, "#fcff00", 560, 320, "fonts/CHOCD TRIAL_0.otf", 0,
                "Typeface.NORMAL"));

        models.add(new My_Dimention_Model(1, "Any\nName\nHere", 36, "#ffffff",
                250, 350, "fonts/DISTGRG_1.ttf", 0, ""
                , 25, "#ffffff", 570, 580, "fonts/DISTGRG_1.ttf", 0,
                "Typeface.NORMAL"));

        models.add(new My_Dimention_Model(1, "Any\nName\nHere", 48, "#0c00ff",
                140, 450, "fonts/chunkfive_1.otf", 0, ""
                , 36, "#0c00ff", 200, 450, "fonts/chunkfive_1.otf", 0,
                "Typeface.NORMAL"));

        models.add(new My_Dimention_Model(1, "Write\nYour\nName", 48, "#0006ff",
                130, 570, "fonts/Dunkin Sans_0.ttf", 0, ""
                , 48, "#0006ff", 250, 470, "fonts/Dunkin Sans_0.ttf", 345,
                "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Your Good Name Here", 48, "#000000",
                350, 520, "fonts/font195.ttf", 0, ""
                , 48, "#000000", 580, 110, "fonts/font195.ttf", 0,
                "Typeface.NORMAL"));


        models.add(new My_Dimention_Model(1, "Write Your Name", 48, "#f6ff00",
                450, 360, "fonts/eightc_0.ttf", 10, ""
                , 40, "#f6ff00", 290, 510, "fonts/eightc_0.ttf", 0,
                "Typeface.NORMAL"));

        // This is the only record whose two colour strings differ, "#00deff" and then "#ffffff".
        // Every other record repeats one colour in both groups.
        models.add(new My_Dimention_Model(1, "Write Your Name", 48, "#00deff",
                370, 560, "fonts/eightc_0.ttf", 0, "",
                40, "#ffffff", 500, 250, "fonts/CooperBlackStd_0.otf", 0,
                "Typeface.NORMAL"));


    }
}
