/*
 * Holds one date's statistics as strings: six fields parsed as whole numbers and six parsed as
 * decimals. Each getter builds a new BigInteger or BigDecimal from the stored text on every call.
 * The zero defaults mean that fields which are never set still read as zero instead of failing.
 */
package com.selvinex.app.main.bean;

import java.math.BigDecimal;
import java.math.BigInteger;

public class BeanStatisPft {
    /**
     * Kept as raw text; no date format is applied.
     */
    private String date;

    /**
     * These default to "0", so getC15 and the other c getters return BigInteger.ZERO until they
     * are set.
     */
    private String c15 = "0";
    private String c17 = "0";
    private String c19 = "0";

    /**
     * Default "0.00" parses to a zero with scale 2, which equals BigDecimal.ZERO under compareTo
     * but not under equals.
     */
    private String s15 = "0.00";
    private String s17 = "0.00";
    private String s19 = "0.00";

    private String c55 = "0";
    private String c57 = "0";
    private String c59 = "0";

    private String s55 = "0.00";
    private String s57 = "0.00";
    private String s59 = "0.00";

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * A setter given null makes this constructor throw NullPointerException, and text such as
     * "1.5" or "" throws NumberFormatException.
     */
    public BigInteger getC15() {
        return new BigInteger(c15);
    }

    public void setC15(String c15) {
        this.c15 = c15;
    }

    public BigInteger getC17() {
        return new BigInteger(c17);
    }

    public void setC17(String c17) {
        this.c17 = c17;
    }

    public BigInteger getC19() {
        return new BigInteger(c19);
    }

    public void setC19(String c19) {
        this.c19 = c19;
    }

    /**
     * Scale follows the stored text, e.g. "3.10" gives 3.10 with scale 2, so results can differ in
     * scale between calls after a set.
     */
    public BigDecimal getS15() {
        return new BigDecimal(s15);
    }

    public void setS15(String s15) {
        this.s15 = s15;
    }

    public BigDecimal getS17() {
        return new BigDecimal(s17);
    }

    public void setS17(String s17) {
        this.s17 = s17;
    }

    public BigDecimal getS19() {
        return new BigDecimal(s19);
    }

    public void setS19(String s19) {
        this.s19 = s19;
    }

    public BigInteger getC55() {
        return new BigInteger(c55);
    }

    public void setC55(String c55) {
        this.c55 = c55;
    }

    public BigInteger getC57() {
        return new BigInteger(c57);
    }

    public void setC57(String c57) {
        this.c57 = c57;
    }

    public BigInteger getC59() {
        return new BigInteger(c59);
    }

    public void setC59(String c59) {
        this.c59 = c59;
    }

    public BigDecimal getS55() {
        return new BigDecimal(s55);
    }

    public void setS55(String s55) {
        this.s55 = s55;
    }

    public BigDecimal getS57() {
        return new BigDecimal(s57);
    }

    public void setS57(String s57) {
        this.s57 = s57;
    }

    public BigDecimal getS59() {
        return new BigDecimal(s59);
    }

    public void setS59(String s59) {
        this.s59 = s59;
    }

    /**
     * Prints the stored strings, not the parsed numbers, so values show exactly as they were set.
     */
    @Override
    public String toString() {
        return "BeanStatisPft{" +
                "date='" + date + '\'' +
                ", c15='" + c15 + '\'' +
                ", c17='" + c17 + '\'' +
                ", c19='" + c19 + '\'' +
                ", s15='" + s15 + '\'' +
                ", s17='" + s17 + '\'' +
                ", s19='" + s19 + '\'' +
                ", c55='" + c55 + '\'' +
                ", c57='" + c57 + '\'' +
                ", c59='" + c59 + '\'' +
                ", s55='" + s55 + '\'' +
                ", s57='" + s57 + '\'' +
                ", s59='" + s59 + '\'' +
                '}';
    }
}
