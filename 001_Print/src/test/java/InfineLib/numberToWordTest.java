/*
 * Covers each branch of the spelling: zero, a teen, tens with units, a hundred with no tens, lakh
 * with thousand, and the largest int, 2147483647, which reads as 214 crore 74 lakh 83 thousand
 * 647. It also checks a negative number.
 */
package InfineLib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class numberToWordTest {

    @Test
    public void spellsRupeeAmountsInLakhAndCrore() {
        numberToWord w = new numberToWord();
        assertEquals("Zero", w.convert(0));
        assertEquals("Fifteen", w.convert(15));
        assertEquals("Ninety Nine", w.convert(99));
        assertEquals("One Hundred Five", w.convert(105));
        assertEquals("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven", w.convert(1234567));
        assertEquals("Two Hundred Fourteen Crore Seventy Four Lakh Eighty Three Thousand Six Hundred Forty Seven",
                w.convert(Integer.MAX_VALUE));
        assertEquals("Minus Two Thousand", w.convert(-2000));
    }
}
