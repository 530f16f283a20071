package gd.rf.adrianvictor.lib;

import java.util.Random;

public class Text
{
    static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * Random letters and digits, as many as asked for.
     */
    public static String generateRandomString(int length)
    {
        Random rand = new Random();
        StringBuilder text = new StringBuilder();

        for (int i = 0; i < length; i++)
            text.append(CHARACTERS.charAt(rand.nextInt(CHARACTERS.length())));

        return text.toString();
    }
}
