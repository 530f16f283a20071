package gd.rf.adrianvictor.lib;

public class Color
{
    /**
     * Turns the colour codes &0 to &9 and &a to &f into the game's codes, which start with a
     * section sign.
     */
    public static String formatColors(String text)
    {
        return text.replaceAll("&([0-9a-f])", "\u00a7$1");
    }
}
