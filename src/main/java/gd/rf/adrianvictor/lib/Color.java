package gd.rf.adrianvictor.lib;

public class Color
{
    /** Turns the colour codes &0-&9 and &a-&f into the game's codes. */
    public static String formatColors(String text)
    {
        return text.replaceAll("&([0-9a-f])", "\u00a7$1");
    }
}
