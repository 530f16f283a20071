/*
 * Builds a string of the requested length from digits and lowercase letters, each drawn uniformly
 * from 36 by a new Random on every call; a length of zero or less gives "".
 */
package gd.rf.adrianvictor.lib;

import java.util.Random;

public class Text
{
    /** That many random letters and digits. */
    public static String generateRandomString(int length)
    {
        Random rand = new Random();
        StringBuilder text = new StringBuilder();

        for (int i = 0; i < length; i++)
            text.append(Integer.toString(rand.nextInt(36), 36));

        return text.toString();
    }
}
