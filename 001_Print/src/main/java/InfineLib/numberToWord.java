/*
 * Spells a number by splitting it into groups from the largest down: crore is 10,000,000, lakh
 * 100,000, then thousand and hundred. Each group's count is spelled by the same recursion, and 1
 * to 99 come from the two tables. Every part starts with a space, which convert trims.
 */
package InfineLib;

/**
 * Spells a whole number in English words in the Indian system (thousand, lakh, crore). The
 * callers add "Rupees", "Paise" and "Only".
 */
public class numberToWord {

    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight",
        "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen",
        "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy",
        "Eighty", "Ninety"};

    public String convert(int number) {
        if (number == 0) {
            return "Zero";
        }
        if (number < 0) {
            // Widening to long before negating keeps Integer.MIN_VALUE from overflowing back to a
            // negative.
            return "Minus " + words(-(long) number).trim();
        }
        return words(number).trim();
    }

    private String words(long n) {
        if (n >= 10000000) {
            return words(n / 10000000) + " Crore" + words(n % 10000000);
        }
        if (n >= 100000) {
            // Example: 1234567 splits into 12 lakh with 34567 left, then 34 thousand with 567
            // left. That gives "Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven".
            return words(n / 100000) + " Lakh" + words(n % 100000);
        }
        if (n >= 1000) {
            return words(n / 1000) + " Thousand" + words(n % 1000);
        }
        if (n >= 100) {
            return words(n / 100) + " Hundred" + words(n % 100);
        }
        if (n >= 20) {
            return " " + TENS[(int) n / 10] + words(n % 10);
        }
        // A zero remainder adds nothing, so 105 reads "One Hundred Five" with no zero word.
        return n == 0 ? "" : " " + ONES[(int) n];
    }
}
