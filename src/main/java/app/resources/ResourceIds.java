/*
 * Holds fixed tables of integer attribute ids as public int arrays, together with int constants
 * that give zero-based positions within those arrays. Nothing here computes anything or changes
 * state. A position constant only means something together with the array it is applied to, and
 * the same number can select unrelated ids in different arrays. The arrays are built once, when
 * the class is initialized, and every reader shares those same array objects. Reordering,
 * inserting or removing an array entry shifts every position after it, so each constant aimed at
 * that array has to be checked against the new layout.
 */
package app.resources;

/**
 * Styleable attribute id arrays and the indices of single attributes within them.
 */
public abstract class ResourceIds {

    /**
     * Each attrIndex constant is a zero-based position, not an id. It selects one entry of
     * whichever array it is applied to, and it is valid only from 0 up to that array's length
     * minus one. For example, attrIndexA is 6, so it picks the seventh entry. Applied to
     * styleableAttrsA that entry is 2130903341, while applied to the four-entry styleableAttrsJ
     * the read is out of range and throws ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndexA = 6;
    /**
     * These are constant variables, so their values are fixed into dependent code when that code
     * is compiled. A changed number here reaches other classes only once they are recompiled.
     * Reading one of these constants does not trigger initialization of this class, so it does not
     * create the arrays below.
     */
    public static final int attrIndexA0 = 16;
    /**
     * Equal values do not make constants aliases. attrIndexA1, attrIndexA4, attrIndexD4 and
     * attrIndexE1 all hold 0, but each names the first entry of whatever array it is used with.
     * Editing one array changes what is read only through constants applied to that array.
     */
    public static final int attrIndexA1 = 0;
    public static final int attrIndexA2 = 11;
    public static final int attrIndexA3 = 6;
    public static final int attrIndexA4 = 0;
    public static final int attrIndexA5 = 5;
    /**
     * A value of 41 means the array it is applied to must hold at least 42 entries. The 29-entry
     * styleableAttrsA is too short. styleableAttrsK0 has exactly 42 entries, so its last one,
     * 2130904189, sits at position 41.
     */
    public static final int attrIndexA6 = 41;
    public static final int attrIndexB = 7;
    public static final int attrIndexB0 = 17;
    public static final int attrIndexB1 = 1;
    public static final int attrIndexB2 = 12;
    public static final int attrIndexB3 = 7;
    public static final int attrIndexB5 = 6;
    public static final int attrIndexB6 = 42;
    public static final int attrIndexC = 8;
    public static final int attrIndexC0 = 18;
    public static final int attrIndexC2 = 13;
    public static final int attrIndexC3 = 8;
    public static final int attrIndexC5 = 7;
    public static final int attrIndexC6 = 43;
    public static final int attrIndexD0 = 19;
    public static final int attrIndexD2 = 14;
    public static final int attrIndexD3 = 9;
    public static final int attrIndexD4 = 0;
    public static final int attrIndexD5 = 8;
    public static final int attrIndexD6 = 44;
    public static final int attrIndexE0 = 20;
    public static final int attrIndexE1 = 0;
    public static final int attrIndexE2 = 15;
    public static final int attrIndexE3 = 10;
    public static final int attrIndexE5 = 9;
    public static final int attrIndexE6 = 45;
    public static final int attrIndexF0 = 21;
    public static final int attrIndexF2 = 16;
    public static final int attrIndexF5 = 10;
    public static final int attrIndexF6 = 46;
    public static final int attrIndexG = 0;
    public static final int attrIndexG0 = 22;
    public static final int attrIndexG2 = 19;
    public static final int attrIndexG5 = 12;
    public static final int attrIndexG6 = 47;
    public static final int attrIndexH = 1;
    public static final int attrIndexH0 = 23;
    public static final int attrIndexH2 = 20;
    public static final int attrIndexH4 = 0;
    public static final int attrIndexH5 = 14;
    public static final int attrIndexH6 = 48;
    public static final int attrIndexI = 2;
    public static final int attrIndexI0 = 24;
    public static final int attrIndexI2 = 21;
    public static final int attrIndexI3 = 0;
    public static final int attrIndexI4 = 1;
    public static final int attrIndexI6 = 49;
    public static final int attrIndexJ = 3;
    public static final int attrIndexJ0 = 25;
    public static final int attrIndexJ1 = 0;
    public static final int attrIndexJ3 = 1;
    public static final int attrIndexJ4 = 2;
    public static final int attrIndexJ5 = 0;
    public static final int attrIndexJ6 = 50;
    public static final int attrIndexK = 4;
    public static final int attrIndexK0 = 26;
    public static final int attrIndexK1 = 1;
    public static final int attrIndexK2 = 0;
    public static final int attrIndexK4 = 3;
    public static final int attrIndexK6 = 51;
    public static final int attrIndexL = 5;
    public static final int attrIndexL0 = 27;
    public static final int attrIndexL1 = 2;
    public static final int attrIndexL2 = 1;
    public static final int attrIndexL3 = 0;
    public static final int attrIndexL4 = 4;
    public static final int attrIndexL5 = 0;
    public static final int attrIndexL6 = 52;
    public static final int attrIndexM = 6;
    public static final int attrIndexM0 = 28;
    public static final int attrIndexM2 = 2;
    public static final int attrIndexM3 = 1;
    public static final int attrIndexM4 = 5;
    public static final int attrIndexM5 = 1;
    public static final int attrIndexM6 = 53;
    public static final int attrIndexN = 7;
    public static final int attrIndexN0 = 29;
    public static final int attrIndexN2 = 3;
    public static final int attrIndexN4 = 6;
    public static final int attrIndexN5 = 2;
    public static final int attrIndexN6 = 54;
    public static final int attrIndexO = 8;
    public static final int attrIndexO0 = 30;
    public static final int attrIndexO4 = 7;
    public static final int attrIndexO5 = 3;
    public static final int attrIndexO6 = 55;
    public static final int attrIndexP = 9;
    public static final int attrIndexP0 = 31;
    public static final int attrIndexP2 = 1;
    public static final int attrIndexP3 = 0;
    public static final int attrIndexP4 = 8;
    public static final int attrIndexP5 = 4;
    public static final int attrIndexP6 = 56;
    public static final int attrIndexQ = 10;
    public static final int attrIndexQ0 = 32;
    public static final int attrIndexQ2 = 2;
    public static final int attrIndexQ3 = 1;
    public static final int attrIndexQ4 = 9;
    public static final int attrIndexQ5 = 5;
    public static final int attrIndexQ6 = 57;
    public static final int attrIndexR = 11;
    public static final int attrIndexR0 = 33;
    public static final int attrIndexR2 = 3;
    public static final int attrIndexR3 = 2;
    public static final int attrIndexR5 = 6;
    public static final int attrIndexR6 = 58;
    public static final int attrIndexS = 12;
    public static final int attrIndexS0 = 34;
    public static final int attrIndexS2 = 4;
    public static final int attrIndexS5 = 7;
    public static final int attrIndexS6 = 59;
    public static final int attrIndexT = 13;
    public static final int attrIndexT0 = 35;
    public static final int attrIndexT2 = 5;
    public static final int attrIndexT3 = 0;
    public static final int attrIndexT4 = 2;
    public static final int attrIndexT5 = 8;
    public static final int attrIndexT6 = 60;
    public static final int attrIndexU = 14;
    public static final int attrIndexU0 = 36;
    public static final int attrIndexU2 = 7;
    public static final int attrIndexU3 = 1;
    public static final int attrIndexU4 = 3;
    public static final int attrIndexU5 = 9;
    public static final int attrIndexU6 = 61;
    public static final int attrIndexV = 15;
    public static final int attrIndexV0 = 37;
    public static final int attrIndexV2 = 8;
    public static final int attrIndexV3 = 2;
    public static final int attrIndexV4 = 4;
    public static final int attrIndexV5 = 10;
    /**
     * attrIndexV6 is 64 while attrIndexU6 just above is 61, and no constant in the listing holds
     * 62 or 63. A constant's value therefore cannot be inferred from its neighbours in name order.
     * It has to be read off the layout of the array it indexes.
     */
    public static final int attrIndexV6 = 64;
    public static final int attrIndexW = 16;
    public static final int attrIndexW0 = 39;
    public static final int attrIndexW2 = 9;
    public static final int attrIndexW4 = 5;
    public static final int attrIndexW5 = 11;
    public static final int attrIndexW6 = 65;
    public static final int attrIndexX = 17;
    public static final int attrIndexX0 = 40;
    public static final int attrIndexX2 = 10;
    public static final int attrIndexX4 = 6;
    public static final int attrIndexX5 = 12;
    public static final int attrIndexX6 = 66;
    public static final int attrIndexY = 18;
    public static final int attrIndexY0 = 41;
    public static final int attrIndexY3 = 0;
    public static final int attrIndexY5 = 13;
    public static final int attrIndexY6 = 67;
    public static final int attrIndexZ = 19;
    public static final int attrIndexZ2 = 0;
    public static final int attrIndexZ3 = 1;
    public static final int attrIndexZ5 = 14;
    public static final int attrIndexZ6 = 68;
    public static final int attrIndexLowerA0 = 20;
    public static final int attrIndexLowerA3 = 1;
    public static final int attrIndexLowerA4 = 2;
    public static final int attrIndexLowerA6 = 15;
    public static final int attrIndexLowerA7 = 69;
    public static final int attrIndexLowerB0 = 21;
    public static final int attrIndexLowerB1 = 0;
    public static final int attrIndexLowerB2 = 0;
    public static final int attrIndexLowerB3 = 2;
    public static final int attrIndexLowerB4 = 3;
    public static final int attrIndexLowerB5 = 0;
    public static final int attrIndexLowerB6 = 16;
    public static final int attrIndexLowerB7 = 70;
    public static final int attrIndexLowerC0 = 23;
    public static final int attrIndexLowerC1 = 1;
    public static final int attrIndexLowerC2 = 1;
    public static final int attrIndexLowerC3 = 3;
    public static final int attrIndexLowerC4 = 4;
    public static final int attrIndexLowerC5 = 1;
    public static final int attrIndexLowerC6 = 17;
    public static final int attrIndexLowerC7 = 71;
    public static final int attrIndexLowerD1 = 2;
    public static final int attrIndexLowerD3 = 4;
    public static final int attrIndexLowerD5 = 2;
    public static final int attrIndexLowerD6 = 18;
    public static final int attrIndexLowerD7 = 72;
    public static final int attrIndexLowerE3 = 5;
    public static final int attrIndexLowerE5 = 3;
    public static final int attrIndexLowerE6 = 19;
    /**
     * At 73, attrIndexLowerE7 holds the largest value in the listing. The array it is applied to
     * needs at least 74 entries. styleableAttrsK5 has exactly that many, while shorter arrays such
     * as the 36-entry styleableAttrsP4 would throw.
     */
    public static final int attrIndexLowerE7 = 73;
    public static final int attrIndexLowerF1 = 0;
    public static final int attrIndexLowerF3 = 6;
    public static final int attrIndexLowerF5 = 4;
    public static final int attrIndexLowerF6 = 20;
    public static final int attrIndexLowerG0 = 3;
    public static final int attrIndexLowerG1 = 1;
    public static final int attrIndexLowerG3 = 7;
    public static final int attrIndexLowerG5 = 5;
    public static final int attrIndexLowerG6 = 21;
    /**
     * attrIndexLowerG7 drops back to 0 right after attrIndexLowerE7's 73. Names that share a
     * letter or digit give no guide to a constant's value.
     */
    public static final int attrIndexLowerG7 = 0;
    public static final int attrIndexLowerH2 = 0;
    public static final int attrIndexLowerH3 = 8;
    public static final int attrIndexLowerH5 = 6;
    public static final int attrIndexLowerH6 = 22;
    public static final int attrIndexLowerH7 = 1;
    /**
     * A constant of 0 is in range for every array that has at least one entry, including the
     * single-id ones such as styleableAttrsB. It is still out of range for the two zero-length
     * arrays, styleableAttrsEmpty and styleableAttrsNone.
     */
    public static final int attrIndexLowerI0 = 0;
    public static final int attrIndexLowerI1 = 0;
    public static final int attrIndexLowerI2 = 1;
    public static final int attrIndexLowerI3 = 9;
    public static final int attrIndexLowerI5 = 7;
    public static final int attrIndexLowerI6 = 23;
    public static final int attrIndexLowerI7 = 2;
    public static final int attrIndexLowerJ1 = 1;
    public static final int attrIndexLowerJ2 = 2;
    public static final int attrIndexLowerJ5 = 8;
    public static final int attrIndexLowerJ6 = 24;
    public static final int attrIndexLowerK1 = 2;
    public static final int attrIndexLowerK2 = 3;
    public static final int attrIndexLowerK3 = 0;
    public static final int attrIndexLowerK5 = 9;
    public static final int attrIndexLowerK6 = 25;
    public static final int attrIndexLowerL0 = 0;
    public static final int attrIndexLowerL2 = 4;
    public static final int attrIndexLowerL3 = 1;
    public static final int attrIndexLowerL6 = 26;
    public static final int attrIndexLowerM0 = 1;
    public static final int attrIndexLowerM2 = 5;
    public static final int attrIndexLowerM3 = 2;
    public static final int attrIndexLowerM6 = 27;
    public static final int attrIndexLowerN0 = 3;
    public static final int attrIndexLowerN2 = 6;
    public static final int attrIndexLowerN3 = 3;
    public static final int attrIndexLowerN6 = 28;
    public static final int attrIndexLowerO0 = 4;
    public static final int attrIndexLowerO3 = 4;
    public static final int attrIndexLowerO6 = 29;
    public static final int attrIndexLowerP0 = 5;
    public static final int attrIndexLowerP2 = 0;
    public static final int attrIndexLowerP3 = 5;
    public static final int attrIndexLowerP6 = 30;
    public static final int attrIndexLowerQ0 = 6;
    public static final int attrIndexLowerQ2 = 1;
    public static final int attrIndexLowerQ3 = 6;
    public static final int attrIndexLowerQ6 = 31;
    public static final int attrIndexLowerR0 = 7;
    public static final int attrIndexLowerR2 = 2;
    public static final int attrIndexLowerR3 = 7;
    public static final int attrIndexLowerR6 = 32;
    public static final int attrIndexLowerS0 = 8;
    public static final int attrIndexLowerS2 = 3;
    public static final int attrIndexLowerS3 = 11;
    public static final int attrIndexLowerS6 = 33;
    public static final int attrIndexLowerT0 = 9;
    public static final int attrIndexLowerT2 = 4;
    public static final int attrIndexLowerT3 = 12;
    public static final int attrIndexLowerT6 = 34;
    public static final int attrIndexLowerU0 = 10;
    public static final int attrIndexLowerU2 = 5;
    public static final int attrIndexLowerU6 = 35;
    public static final int attrIndexLowerV = 1;
    public static final int attrIndexLowerV0 = 11;
    public static final int attrIndexLowerV2 = 6;
    public static final int attrIndexLowerV3 = 0;
    public static final int attrIndexLowerV5 = 0;
    public static final int attrIndexLowerV6 = 36;
    public static final int attrIndexLowerW = 2;
    public static final int attrIndexLowerW0 = 12;
    public static final int attrIndexLowerW2 = 7;
    public static final int attrIndexLowerW3 = 1;
    public static final int attrIndexLowerW4 = 0;
    public static final int attrIndexLowerW5 = 1;
    public static final int attrIndexLowerW6 = 37;
    public static final int attrIndexLowerX = 3;
    public static final int attrIndexLowerX0 = 13;
    public static final int attrIndexLowerX2 = 8;
    public static final int attrIndexLowerX3 = 2;
    public static final int attrIndexLowerX5 = 2;
    public static final int attrIndexLowerX6 = 38;
    public static final int attrIndexLowerY = 4;
    public static final int attrIndexLowerY0 = 14;
    public static final int attrIndexLowerY2 = 9;
    public static final int attrIndexLowerY3 = 3;
    public static final int attrIndexLowerY5 = 3;
    public static final int attrIndexLowerY6 = 39;
    public static final int attrIndexLowerZ = 5;
    public static final int attrIndexLowerZ0 = 15;
    public static final int attrIndexLowerZ2 = 10;
    public static final int attrIndexLowerZ3 = 4;
    public static final int attrIndexLowerZ5 = 4;
    public static final int attrIndexLowerZ6 = 40;

    /**
     * Holds 29 ids, so only positions 0 to 28 are in range. The entries rise strictly from first
     * to last, and each position depends on that order. Inserting an id ahead of 2130903466 moves
     * it from position 12 to 13, and every constant pointing at or past the insertion must grow by
     * one to keep selecting the same id.
     */
    public static final int[] styleableAttrsA = { 2130903110, 2130903117, 2130903118, 2130903338, 2130903339, 2130903340, 2130903341, 2130903342,
        2130903343, 2130903413, 2130903432, 2130903433, 2130903466, 2130903594, 2130903603, 2130903609,
        2130903610, 2130903614, 2130903627, 2130903650, 2130903770, 2130903925, 2130903973, 2130903982,
        2130903983, 2130904093, 2130904097, 2130904217, 2130904231 };

    /**
     * Holds one id, so 0 is the only position in range, and any positive constant applied here
     * throws. The same id, 16842931, also opens styleableAttrsU1, styleableAttrsZ1Upper and
     * styleableAttrsP4, at position 0 in each.
     */
    public static final int[] styleableAttrsB = { 16842931 };

    /**
     * The id 16843071 stored here at position 0 sits at position 11 in both styleableAttrsP1 and
     * styleableAttrsS1, and at position 0 in styleableAttrsF0. An id's position is a property of
     * the array holding it, not of the id.
     */
    public static final int[] styleableAttrsC = { 16843071 };

    /**
     * Has length 0, so a read at any position, even 0, throws ArrayIndexOutOfBoundsException. A
     * loop bounded by its length runs zero times.
     */
    public static final int[] styleableAttrsEmpty = { };

    /**
     * Holds six ids. The first two, 2130903110 and 2130903117, also open styleableAttrsA, so
     * positions 0 and 1 select the same ids in both arrays. Position 2 already differs: 2130903255
     * here against 2130903118 there.
     */
    public static final int[] styleableAttrsE = { 2130903110, 2130903117, 2130903255, 2130903594, 2130904097, 2130904231 };

    /**
     * Holds two ids, so the valid positions are 0 and 1, and a constant of 2 or more fails here.
     */
    public static final int[] styleableAttrsF = { 2130903493, 2130903633 };

    /**
     * Holds eight ids. The smaller id 16842994 comes first, and the larger ids follow in ascending
     * order, so positions 1 to 7 all hold the larger ids.
     */
    public static final int[] styleableAttrsG = { 16842994, 2130903185, 2130903188, 2130903759, 2130903760, 2130903921, 2130904041, 2130904049 };

    /**
     * Holds the same six ids in the same order as styleableAttrsN5, but the two fields refer to
     * separate array objects. A position selects the same id in both, yet a write to one array's
     * elements does not show in the other.
     */
    public static final int[] styleableAttrsH = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    /**
     * Holds two ids. Here 16843161 sits at position 1, but at position 0 in styleableAttrsJ and
     * styleableAttrsO5, so a position chosen for one of these arrays does not carry over to
     * another.
     */
    public static final int[] styleableAttrsI = { 16842960, 16843161 };

    /**
     * Holds four ids, positions 0 to 3. The last one, 16843851, is at position 3, and any constant
     * above 3 is out of range here.
     */
    public static final int[] styleableAttrsJ = { 16843161, 16843849, 16843850, 16843851 };

    /**
     * Holds nine ids. 2130903466 is at position 3 here, at 12 in styleableAttrsA, at 2 in
     * styleableAttrsD and at 0 in styleableAttrsX1.
     */
    public static final int[] styleableAttrsK = { 16842964, 16843919, 16844096, 2130903466, 2130903494, 2130903748, 2130903749, 2130903750,
        2130904083 };

    /**
     * Holds four ids in ascending order, so only positions 0 to 3 are in range.
     */
    public static final int[] styleableAttrsL = { 2130904074, 2130904075, 2130904079, 2130904080 };

    /**
     * Holds three ids, positions 0 to 2.
     */
    public static final int[] styleableAttrsM = { 2130903745, 2130903746, 2130903747 };

    /**
     * A second zero-length array, created separately from styleableAttrsEmpty. Comparing the two
     * fields with == gives false even though both hold nothing, and any index into either throws.
     */
    public static final int[] styleableAttrsNone = { };

    /**
     * Holds four ids: one small id at position 0, then three larger ones at positions 1 to 3.
     */
    public static final int[] styleableAttrsO = { 16843033, 2130904063, 2130904214, 2130904215 };

    /**
     * Has the same shape as styleableAttrsO, four ids with the smaller one first, but the two
     * arrays share no id. Equal positions in them select unrelated values.
     */
    public static final int[] styleableAttrsP = { 16843074, 2130904208, 2130904209, 2130904210 };

    /**
     * Holds seven ids, positions 0 to 6. Its first id, 16842804, also opens styleableAttrsR,
     * styleableAttrsK0, styleableAttrsF7, styleableAttrsK7, styleableAttrsS3,
     * styleableAttrsE4Upper and styleableAttrsF4Upper.
     */
    public static final int[] styleableAttrsQ = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

    /**
     * Spread over three lines of 8, 8 and 6 ids, this is still a single 22-entry array. Line
     * breaks inside the initializer have no effect on positions, which run from 0 to 21 straight
     * through.
     */
    public static final int[] styleableAttrsR = { 16842804, 2130903103, 2130903104, 2130903105, 2130903106, 2130903107, 2130903446, 2130903447,
        2130903448, 2130903449, 2130903451, 2130903452, 2130903453, 2130903454, 2130903470, 2130903528,
        2130903564, 2130903573, 2130903678, 2130903752, 2130904139, 2130904188 };

    /**
     * Holds 127 entries, positions 0 to 126, which is enough for the largest constant value, 73.
     * With eight ids on each full line, each continuation line starts at a multiple of 8. For
     * example, 2130903055, which opens the third line, is at position 16.
     */
    public static final int[] styleableAttrsS = { 16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
        2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
        2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
        2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
        2130903071, 2130903072, 2130903077, 2130903082, 2130903083, 2130903084, 2130903085, 2130903101,
        2130903157, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903190, 2130903191,
        2130903208, 2130903219, 2130903268, 2130903269, 2130903270, 2130903272, 2130903273, 2130903274,
        2130903275, 2130903300, 2130903302, 2130903324, 2130903353, 2130903429, 2130903430, 2130903431,
        2130903435, 2130903440, 2130903459, 2130903460, 2130903463, 2130903464, 2130903465, 2130903609,
        2130903625, 2130903755, 2130903756, 2130903757, 2130903758, 2130903761, 2130903762, 2130903763,
        2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903769, 2130903951, 2130903952,
        2130903953, 2130903972, 2130903974, 2130903988, 2130903990, 2130903991, 2130903992, 2130904011,
        2130904012, 2130904013, 2130904014, 2130904060, 2130904061, 2130904104, 2130904162, 2130904164,
        2130904165, 2130904166, 2130904168, 2130904169, 2130904170, 2130904171, 2130904177, 2130904178,
        2130904234, 2130904235, 2130904237, 2130904238, 2130904288, 2130904298, 2130904299, 2130904300,
        2130904301, 2130904302, 2130904303, 2130904304, 2130904305, 2130904306, 2130904307 };

    /**
     * Holds 27 ids, so only positions 0 to 26 are in range, and the final id, 2130904287, is at
     * position 26.
     */
    public static final int[] styleableAttrsT = { 2130903100, 2130903111, 2130903121, 2130903122, 2130903123, 2130903124, 2130903125, 2130903127,
        2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135,
        2130903136, 2130903137, 2130903611, 2130903612, 2130903677, 2130903859, 2130903864, 2130903931,
        2130903933, 2130904286, 2130904287 };

    /**
     * Holds nine ids: one small id at position 0, followed by eight larger ones in ascending
     * order.
     */
    public static final int[] styleableAttrsU = { 16843065, 2130903600, 2130903628, 2130903872, 2130904032, 2130904035, 2130904246, 2130904249,
        2130904254 };

    /**
     * Holds 17 ids. Positions 3 to 9 hold the consecutive values 2130903512 to 2130903518. Nothing
     * depends on the ids being consecutive; only their order and count fix the positions.
     */
    public static final int[] styleableAttrsD = { 2130903081, 2130903119, 2130903466, 2130903512, 2130903513, 2130903514, 2130903515, 2130903516,
        2130903517, 2130903518, 2130903604, 2130903869, 2130903924, 2130903943, 2130903945, 2130903946,
        2130903998 };

    /**
     * Holds five ids, positions 0 to 4, with the only small id, 16843072, at position 0.
     */
    public static final int[] styleableAttrsEUpper = { 16843072, 2130903330, 2130903644, 2130904019, 2130904027 };

    /**
     * Holds 24 ids. Its positions 0 to 4 match styleableAttrsS4Upper exactly, but position 5 holds
     * 2130903145 here and 2130903355 there. A constant above 4 written for one of the two arrays
     * picks a different id in the other.
     */
    public static final int[] styleableAttrsFUpper = { 16843039, 16843040, 16843840, 2130903119, 2130903144, 2130903145, 2130903146, 2130903147,
        2130903148, 2130903150, 2130903151, 2130903152, 2130903153, 2130903581, 2130903806, 2130903807,
        2130903808, 2130903943, 2130903945, 2130903946, 2130903950, 2130904019, 2130904027, 2130904031 };

    /**
     * Holds one id, so only position 0 is in range.
     */
    public static final int[] styleableAttrsD0 = { 2130903086 };

    /**
     * Holds two ids, positions 0 and 1.
     */
    public static final int[] styleableAttrsE0 = { 2130903987, 2130904030 };

    /**
     * Holds 13 ids, positions 0 to 12. It opens with 16843071 and 16843072, the same pair that
     * sits at positions 11 and 12 of styleableAttrsP1.
     */
    public static final int[] styleableAttrsF0 = { 16843071, 16843072, 2130903194, 2130903195, 2130903196, 2130903198, 2130903199, 2130903200,
        2130903344, 2130903345, 2130903347, 2130903348, 2130903350 };

    public static final int[] styleableAttrsH0 = { 2130903202 };

    /**
     * Holds four ids, with the small id 16843016 at position 0 and three larger ones at positions
     * 1 to 3.
     */
    public static final int[] styleableAttrsJ0 = { 16843016, 2130903205, 2130903206, 2130903207 };

    /**
     * Holds 42 ids: nine on the first line, then lines of eight, then a single final id. The last
     * entry, 2130904189, is at position 41, so any constant of 42 or more is out of range here.
     */
    public static final int[] styleableAttrsK0 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903211, 2130903212,
        2130903216, 2130903217, 2130903220, 2130903221, 2130903222, 2130903224, 2130903225, 2130903226,
        2130903227, 2130903228, 2130903229, 2130903230, 2130903235, 2130903236, 2130903237, 2130903239,
        2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903482,
        2130903601, 2130903615, 2130903619, 2130904000, 2130904019, 2130904027, 2130904038, 2130904179,
        2130904189 };

    /**
     * Holds seven ids, positions 0 to 6, all from the larger range.
     */
    public static final int[] styleableAttrsZ0 = { 2130903210, 2130903231, 2130903232, 2130903233, 2130904015, 2130904050, 2130904051 };

    public static final int[] styleableAttrsA1 = { 2130903629, 2130903631, 2130903632 };

    public static final int[] styleableAttrsE1 = { 2130903244, 2130903247 };

    /**
     * Holds three ids. The middle one, 2130903837, is also the sole entry of styleableAttrsV4,
     * where it sits at position 0 instead of 1.
     */
    public static final int[] styleableAttrsH1 = { 2130903245, 2130903837, 2130904016 };

    /**
     * Holds 24 ids in three full lines of eight, positions 0 to 23, and the last id, 2130904233,
     * is at position 23.
     */
    public static final int[] styleableAttrsL1 = { 2130903259, 2130903260, 2130903261, 2130903351, 2130903496, 2130903497, 2130903498, 2130903499,
        2130903500, 2130903501, 2130903502, 2130903503, 2130903511, 2130903575, 2130903863, 2130904005,
        2130904007, 2130904084, 2130904217, 2130904219, 2130904220, 2130904227, 2130904230, 2130904233 };

    public static final int[] styleableAttrsM1 = { 2130903689, 2130903690 };

    /**
     * Holds five ids, three small and two large, positions 0 to 4.
     */
    public static final int[] styleableAttrsN1 = { 16843173, 16843551, 16844359, 2130903087, 2130903673 };

    /**
     * Holds four ids. Its first two, 16843015 and 2130903182, also open styleableAttrsU3, but
     * position 2 differs: 2130903192 here against 2130903184 there.
     */
    public static final int[] styleableAttrsO1 = { 16843015, 2130903182, 2130903192, 2130903193 };

    /**
     * Holds 109 ids: nine on the first line, ten on each of the next two, then ten lines of eight.
     * Positions run from 0 to 108, and the last id, 2130904289, is at position 108.
     */
    public static final int[] styleableAttrsP1 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903092, 2130903139,
        2130903140, 2130903141, 2130903204, 2130903334, 2130903445, 2130903544, 2130903545, 2130903546,
        2130903547, 2130903548, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554,
        2130903555, 2130903556, 2130903558, 2130903559, 2130903560, 2130903561, 2130903562, 2130903691,
        2130903692, 2130903693, 2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699,
        2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707,
        2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715,
        2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723,
        2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731,
        2130903732, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740,
        2130903741, 2130903915, 2130903916, 2130903959, 2130903966, 2130904258, 2130904260, 2130904289 };

    /**
     * Holds 90 ids, positions 0 to 89. It shares many ids with styleableAttrsP1, but not their
     * positions. For example, 2130903139 is at position 14 here and at 28 there.
     */
    public static final int[] styleableAttrsQ1 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
        16843071, 16843072, 16843699, 16843700, 16843840, 2130903139, 2130903140, 2130903141, 2130903204,
        2130903331, 2130903334, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549,
        2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903558,
        2130903559, 2130903560, 2130903561, 2130903562, 2130903682, 2130903691, 2130903692, 2130903693,
        2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701,
        2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709,
        2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717,
        2130903718, 2130903719, 2130903720, 2130903721, 2130903722, 2130903723, 2130903724, 2130903725,
        2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903734,
        2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903744 };

    /**
     * Holds two ids, positions 0 and 1.
     */
    public static final int[] styleableAttrsR1 = { 2130903336, 2130903970 };

    /**
     * Holds 111 ids. It agrees with styleableAttrsP1 for positions 0 to 12, then inserts 16843189
     * and 16843190. Position 13 therefore holds 16843189 here but 16843551 in styleableAttrsP1,
     * and later positions are offset between the two arrays.
     */
    public static final int[] styleableAttrsS1 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130903092, 2130903139, 2130903140, 2130903141, 2130903204, 2130903334, 2130903428, 2130903445,
        2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903549, 2130903550, 2130903551,
        2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903558, 2130903559, 2130903560,
        2130903561, 2130903562, 2130903691, 2130903692, 2130903693, 2130903694, 2130903695, 2130903696,
        2130903697, 2130903698, 2130903699, 2130903700, 2130903701, 2130903702, 2130903703, 2130903704,
        2130903705, 2130903706, 2130903707, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712,
        2130903713, 2130903714, 2130903715, 2130903716, 2130903717, 2130903718, 2130903719, 2130903720,
        2130903721, 2130903722, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728,
        2130903729, 2130903730, 2130903731, 2130903732, 2130903734, 2130903735, 2130903736, 2130903737,
        2130903738, 2130903739, 2130903740, 2130903741, 2130903915, 2130903916, 2130903959, 2130903966,
        2130904258, 2130904260 };

    /**
     * Holds two ids, positions 0 and 1.
     */
    public static final int[] styleableAttrsT1 = { 2130903672, 2130904082 };

    public static final int[] styleableAttrsU1 = { 16842931, 2130903686, 2130903687, 2130903688, 2130903733, 2130903742, 2130903743 };

    /**
     * Holds nine ids, positions 0 to 8.
     */
    public static final int[] styleableAttrsV1 = { 2130903099, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903414,
        2130903415 };

    /**
     * Holds eight ids, positions 0 to 7.
     */
    public static final int[] styleableAttrsW1 = { 2130903097, 2130903098, 2130903138, 2130903267, 2130903450, 2130903580, 2130904059, 2130904191 };

    /**
     * Holds the single id 2130903466, the same value found at position 12 of styleableAttrsA and
     * position 3 of styleableAttrsK.
     */
    public static final int[] styleableAttrsX1 = { 2130903466 };

    /**
     * Holds seven ids. The widely shared 2130903466 sits at position 1 here.
     */
    public static final int[] styleableAttrsY1 = { 2130903258, 2130903466, 2130903504, 2130903505, 2130903601, 2130904038, 2130904042 };

    /**
     * Holds two ids. styleableAttrsD1 holds only this array's first id, 2130903142, so position 0
     * agrees between the two and position 1 exists only here.
     */
    public static final int[] styleableAttrsZ1 = { 2130903142, 2130903143 };

    public static final int[] styleableAttrsC1 = { 16842766, 2130903119, 2130903120, 2130903156, 2130903466, 2130903482, 2130903519, 2130903520,
        2130903601, 2130903613, 2130903862, 2130903980, 2130904000, 2130904019, 2130904027, 2130904038,
        2130904282 };

    public static final int[] styleableAttrsD1 = { 2130903142 };

    public static final int[] styleableAttrsF1 = { 2130903661, 2130903753 };

    /**
     * Holds seven consecutive id values, positions 0 to 6.
     */
    public static final int[] styleableAttrsG1 = { 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571 };

    /**
     * Holds ten ids: five small ones at positions 0 to 4, then five larger ones at positions 5 to
     * 9.
     */
    public static final int[] styleableAttrsH1Upper = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903563, 2130903572, 2130903573, 2130903574,
        2130904265 };

    public static final int[] styleableAttrsI1 = { 16843017, 16843264, 2130903577 };

    /**
     * Holds three ids. styleableAttrsN1Upper keeps the first and last of them but drops 16842960,
     * so position 1 holds 16842960 here and 16842961 there.
     */
    public static final int[] styleableAttrsM1Upper = { 16842755, 16842960, 16842961 };

    /**
     * Holds two ids, positions 0 and 1. The id at position 1 sits at position 2 in
     * styleableAttrsM1Upper.
     */
    public static final int[] styleableAttrsN1Upper = { 16842755, 16842961 };

    /**
     * Holds twelve ids, all from the smaller range, positions 0 to 11.
     */
    public static final int[] styleableAttrsO1Upper = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051 };

    public static final int[] styleableAttrsP1Upper = { 16843173, 16844052 };

    /**
     * Holds nine ids, positions 0 to 8.
     */
    public static final int[] styleableAttrsQ1Upper = { 2130903089, 2130903175, 2130903352, 2130903402, 2130903941, 2130904001, 2130904002, 2130904003,
        2130904291 };

    public static final int[] styleableAttrsR1Upper = { 2130903806, 2130903807, 2130903808, 2130903943, 2130903945, 2130903946, 2130903948, 2130903950 };

    /**
     * Holds 18 ids, opening with the ten values 16843551 to 16843560. styleableAttrsL7 starts one
     * later at 16843552, so each shared id sits one position lower there.
     */
    public static final int[] styleableAttrsS1Upper = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130903406, 2130903578, 2130903915, 2130903917, 2130904258, 2130904260 };

    /**
     * Holds 20 ids. Positions 0 to 15 match styleableAttrsV1Upper exactly. Position 16 holds
     * 2130904293 here but 2130904292 there, and the three ids after it are likewise shifted by one
     * between the two arrays.
     */
    public static final int[] styleableAttrsT1Upper = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903406, 2130903578, 2130903915, 2130903917, 2130904258, 2130904260, 2130904293,
        2130904294, 2130904295, 2130904296 };

    /**
     * Holds twelve ids, positions 0 to 11.
     */
    public static final int[] styleableAttrsU1Upper = { 2130903406, 2130903445, 2130903578, 2130903670, 2130903917, 2130903959, 2130903961, 2130903962,
        2130903963, 2130903964, 2130904052, 2130904258 };

    public static final int[] styleableAttrsV1Upper = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130903406, 2130903578, 2130903915, 2130903917, 2130904258, 2130904260, 2130904292,
        2130904293, 2130904294, 2130904295 };

    /**
     * Holds ten ids, positions 0 to 9.
     */
    public static final int[] styleableAttrsW1Upper = { 2130903578, 2130903917, 2130903918, 2130903919, 2130903934, 2130903936, 2130903937, 2130904262,
        2130904263, 2130904264 };

    /**
     * Holds 67 ids, positions 0 to 66, so a constant of 67 or more is out of range here.
     */
    public static final int[] styleableAttrsX1Upper = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130903139, 2130903140, 2130903141, 2130903204, 2130903334, 2130903691, 2130903692, 2130903693,
        2130903694, 2130903695, 2130903696, 2130903697, 2130903698, 2130903699, 2130903700, 2130903701,
        2130903702, 2130903703, 2130903704, 2130903705, 2130903706, 2130903707, 2130903708, 2130903709,
        2130903710, 2130903711, 2130903712, 2130903713, 2130903714, 2130903715, 2130903716, 2130903717,
        2130903718, 2130903719, 2130903720, 2130903721, 2130903723, 2130903724, 2130903725, 2130903726,
        2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903734, 2130903735,
        2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903861, 2130903866,
        2130903871, 2130903876 };

    /**
     * Holds nine ids. 16842948 sits at position 1 here, while several other arrays hold it at
     * position 0.
     */
    public static final int[] styleableAttrsY1Upper = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903433, 2130903438, 2130903867, 2130904036 };

    /**
     * Holds four ids, positions 0 to 3.
     */
    public static final int[] styleableAttrsZ1Upper = { 16842931, 16842996, 16842997, 16843137 };

    public static final int[] styleableAttrsA2 = { 2130903626, 2130903630 };

    public static final int[] styleableAttrsD2 = { 16843436, 16843437 };

    public static final int[] styleableAttrsE2 = { 2130903112, 2130903113, 2130903114, 2130903115, 2130903119 };

    public static final int[] styleableAttrsF2 = { 2130903809, 2130903810, 2130903811, 2130903812, 2130903813, 2130903814 };

    public static final int[] styleableAttrsG2 = { 16843296, 16843916, 2130903458, 2130904045, 2130904046, 2130904047, 2130904048 };

    public static final int[] styleableAttrsO2 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903119, 2130903120, 2130903361,
        2130903466, 2130903614, 2130903616, 2130903617, 2130903618, 2130903620, 2130903621, 2130904000,
        2130904019, 2130904027, 2130904085, 2130904086, 2130904232 };

    public static final int[] styleableAttrsJ2 = { 16842766, 2130903209, 2130904015, 2130904051 };

    /**
     * Holds eleven ids. The last, 2130904310, is still below Integer.MAX_VALUE (2147483647) by
     * 16,579,337, so it fits in an int literal. An entry above that bound would not compile as an
     * int.
     */
    public static final int[] styleableAttrsO2Upper = { 16843277, 2130903119, 2130903417, 2130903418, 2130903419, 2130903420, 2130903930, 2130903989,
        2130904308, 2130904309, 2130904310 };

    public static final int[] styleableAttrsY2 = { 16843191, 16843192, 16843193, 16843194, 2130903642, 2130903654, 2130903655, 2130903662,
        2130903663, 2130903668 };

    public static final int[] styleableAttrsJ3 = { 16843237, 2130903197, 2130903211, 2130903213, 2130903214, 2130903215, 2130903216, 2130904000,
        2130904019, 2130904027, 2130904076, 2130904085, 2130904086 };

    public static final int[] styleableAttrsU3 = { 16843015, 2130903182, 2130903184, 2130903186, 2130903187, 2130903192, 2130903203, 2130903218,
        2130903483, 2130903490, 2130904284 };

    public static final int[] styleableAttrsF3 = { 2130904077, 2130904078 };

    public static final int[] styleableAttrsG3 = { 2130903434, 2130903436, 2130903437, 2130903439, 2130903679 };

    public static final int[] styleableAttrsH3 = { 2130903192, 2130904284 };

    public static final int[] styleableAttrsK3 = { 2130904019, 2130904027 };

    public static final int[] styleableAttrsN3 = { 2130904195, 2130904196, 2130904197, 2130904198, 2130904250, 2130904251, 2130904252 };

    public static final int[] styleableAttrsO3 = { 16843958, 16844159, 2130903752 };

    public static final int[] styleableAttrsS3 = { 16842804, 16844159, 2130903752 };

    public static final int[] styleableAttrsW3 = { 2130903119, 2130903246, 2130903671 };

    public static final int[] styleableAttrsX3 = { 2130903771, 2130903773, 2130903924, 2130904094, 2130904218 };

    public static final int[] styleableAttrsD4 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

    /**
     * Holds 23 ids in lines of 9, 9 and 5, positions 0 to 22.
     */
    public static final int[] styleableAttrsE4 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903075, 2130903088, 2130903337,
        2130903620, 2130903621, 2130903932, 2130904033, 2130904240 };

    public static final int[] styleableAttrsF4 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903979, 2130904087 };

    public static final int[] styleableAttrsG4 = { 2130903877, 2130903878, 2130903879, 2130903880, 2130903881, 2130903882 };

    public static final int[] styleableAttrsH4 = { 2130903092, 2130903445, 2130903914, 2130903916, 2130903959, 2130904258 };

    public static final int[] styleableAttrsI4 = { 2130903935, 2130903938 };

    public static final int[] styleableAttrsJ4 = { 2130903095, 2130903403, 2130903682, 2130903883, 2130903915, 2130904039 };

    public static final int[] styleableAttrsK4 = { 2130903421, 2130903683 };

    public static final int[] styleableAttrsL4 = { 2130904136, 2130904137, 2130904138 };

    public static final int[] styleableAttrsM4 = { 16843093, 16843097, 16843173, 2130903805, 2130904019 };

    public static final int[] styleableAttrsN4 = { 2130903076, 2130903119, 2130903466, 2130903640, 2130903641, 2130903646, 2130903647, 2130903651,
        2130903652, 2130903653, 2130903665, 2130903666, 2130903667, 2130903668, 2130903676, 2130903868 };

    public static final int[] styleableAttrsO4 = { 2130903593, 2130903649, 2130903870, 2130903943, 2130903948, 2130903950, 2130904019, 2130904027 };

    /**
     * Holds 36 ids, positions 0 to 35. That is too short for any constant from 36 up, including
     * the values from 41 to 73.
     */
    public static final int[] styleableAttrsP4 = { 16842931, 16842964, 16842973, 16843039, 2130903159, 2130903436, 2130903437, 2130903456,
        2130903466, 2130903593, 2130903641, 2130903643, 2130903645, 2130903646, 2130903647, 2130903648,
        2130903653, 2130903654, 2130903655, 2130903656, 2130903657, 2130903658, 2130903659, 2130903660,
        2130903664, 2130903666, 2130903668, 2130903669, 2130903868, 2130904019, 2130904027, 2130904088,
        2130904089, 2130904090, 2130904091, 2130904241 };

    public static final int[] styleableAttrsQ4 = { 2130903243, 2130904135 };

    public static final int[] styleableAttrsR4 = { 2130903442, 2130903443, 2130903444, 2130903751, 2130903856, 2130903865, 2130903920, 2130903928,
        2130903939, 2130904242, 2130904243, 2130904244 };

    public static final int[] styleableAttrsS4 = { 16843126, 16843465, 2130903940 };

    public static final int[] styleableAttrsT4 = { 2130904073 };

    public static final int[] styleableAttrsU4 = { 16842972, 16843551, 2130903722, 2130903915, 2130904289 };

    public static final int[] styleableAttrsV4 = { 2130903837 };

    public static final int[] styleableAttrsX4 = { 2130903873, 2130904285 };

    public static final int[] styleableAttrsY4 = { 2130903942, 2130903949 };

    public static final int[] styleableAttrsZ4 = { 16842948, 16842987, 16842993, 2130903523, 2130903524, 2130903525, 2130903526, 2130903527,
        2130903684, 2130903999, 2130904058, 2130904064 };

    public static final int[] styleableAttrsB4 = { 2130903634 };

    public static final int[] styleableAttrsC4 = { 2130903149 };

    public static final int[] styleableAttrsE4Upper = { 16842804, 16843087, 16843088, 2130903119, 2130903422, 2130903424, 2130903466, 2130903576,
        2130903602, 2130903924, 2130904085, 2130904086, 2130904216 };

    public static final int[] styleableAttrsF4Upper = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903090, 2130903091,
        2130903102, 2130903109, 2130903119, 2130903248, 2130903329, 2130903423, 2130903584, 2130903593,
        2130903602, 2130903622, 2130903680, 2130903985, 2130903986, 2130904008, 2130904009, 2130904010,
        2130904092, 2130904101, 2130904283, 2130904290 };

    public static final int[] styleableAttrsG4Upper = { 2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903362, 2130903363, 2130903364,
        2130903365, 2130903366 };

    public static final int[] styleableAttrsR4Upper = { 2130903344, 2130903345, 2130903346, 2130903347, 2130903348, 2130903349, 2130903350, 2130904019,
        2130904027, 2130904085, 2130904086 };

    public static final int[] styleableAttrsS4Upper = { 16843039, 16843040, 16843840, 2130903119, 2130903144, 2130903355, 2130904019, 2130904027 };

    /**
     * Holds 25 ids in lines of 9, 8 and 8, positions 0 to 24.
     */
    public static final int[] styleableAttrsY4Upper = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130903591, 2130903592, 2130903674, 2130903675,
        2130903875, 2130904193, 2130904194, 2130904199, 2130904200, 2130904201, 2130904205, 2130904206,
        2130904207, 2130904211, 2130904212, 2130904213, 2130904246, 2130904247, 2130904248, 2130904253 };

    public static final int[] styleableAttrsZ4Upper = { 2130904055, 2130904056, 2130904057 };

    public static final int[] styleableAttrsA5 = { 16843039, 2130903074, 2130903093, 2130903116, 2130903119, 2130903120, 2130903466, 2130903857,
        2130904019, 2130904027 };

    /**
     * Holds five ids. 16843126 sits at position 1 here but opens styleableAttrsS4 at position 0.
     */
    public static final int[] styleableAttrsL5 = { 16842930, 16843126, 16843131, 16843362, 2130903973 };

    public static final int[] styleableAttrsM5 = { 16842960, 2130903335 };

    public static final int[] styleableAttrsN5 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

    public static final int[] styleableAttrsO5 = { 16843161 };

    public static final int[] styleableAttrsP5 = { 2130903425 };

    public static final int[] styleableAttrsQ5 = { 16843044, 16843045, 16843074, 2130904040, 2130904062, 2130904102, 2130904103, 2130904105,
        2130904202, 2130904203, 2130904204, 2130904245, 2130904255, 2130904256 };

    public static final int[] styleableAttrsR5 = { 2130904284 };

    public static final int[] styleableAttrsS5 = { 16842754, 16842994, 16843087 };

    public static final int[] styleableAttrsT5 = { 2130904106, 2130904107, 2130904108, 2130904109, 2130904110, 2130904111, 2130904112, 2130904113,
        2130904114, 2130904115, 2130904116, 2130904117, 2130904118, 2130904119, 2130904120, 2130904121,
        2130904122, 2130904123, 2130904124, 2130904125, 2130904126, 2130904127, 2130904129, 2130904130,
        2130904132, 2130904133, 2130904134 };

    /**
     * Holds 16 ids, positions 0 to 15. The twelve small ids come before the four larger ones.
     */
    public static final int[] styleableAttrsU5 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130903564, 2130903573, 2130904139, 2130904188 };

    public static final int[] styleableAttrsI5 = { 2130904183 };

    /**
     * Holds 74 ids, positions 0 to 73, ending with 2130904100. This is exactly long enough for the
     * largest constant value, 73, so removing any entry leaves a constant of 73 out of range.
     */
    public static final int[] styleableAttrsK5 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903164, 2130903165,
        2130903166, 2130903167, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173,
        2130903174, 2130903367, 2130903368, 2130903369, 2130903370, 2130903371, 2130903372, 2130903404,
        2130903405, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903478,
        2130903479, 2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903489, 2130903491,
        2130903492, 2130903495, 2130903596, 2130903597, 2130903598, 2130903599, 2130903605, 2130903606,
        2130903607, 2130903608, 2130903954, 2130903955, 2130903956, 2130903957, 2130903958, 2130903967,
        2130903968, 2130903969, 2130903976, 2130903977, 2130903978, 2130904019, 2130904027, 2130904066,
        2130904067, 2130904068, 2130904069, 2130904070, 2130904071, 2130904072, 2130904098, 2130904099,
        2130904100 };

    public static final int[] styleableAttrsF7 = { 16842804, 2130903480, 2130903481 };

    /**
     * Holds 30 ids. The run 2130903338 to 2130903343 sits at positions 5 to 10 here but at 3 to 8
     * in styleableAttrsA, so the same ids are two positions apart in the two arrays.
     */
    public static final int[] styleableAttrsJ7 = { 16842927, 16843072, 2130903183, 2130903256, 2130903257, 2130903338, 2130903339, 2130903340,
        2130903341, 2130903342, 2130903343, 2130903770, 2130903772, 2130903858, 2130903868, 2130903922,
        2130903923, 2130903973, 2130904093, 2130904095, 2130904096, 2130904217, 2130904221, 2130904222,
        2130904223, 2130904224, 2130904225, 2130904226, 2130904228, 2130904229 };

    /**
     * Holds eight ids: seven small ones at positions 0 to 6 and 2130903119 at position 7.
     */
    public static final int[] styleableAttrsK7 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903119 };

    /**
     * Holds eleven ids, all from the smaller range, positions 0 to 10.
     */
    public static final int[] styleableAttrsL7 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840 };

    /**
     * Holds eleven ids, positions 0 to 10, with 16842960 at position 0.
     */
    public static final int[] styleableAttrsM7 = { 16842960, 2130903108, 2130903332, 2130903333, 2130903461, 2130903683, 2130903912, 2130903959,
        2130904065, 2130904257, 2130904259 };

    /**
     * Holds five ids. 2130903335 is at position 0 here and at position 1 in styleableAttrsM5.
     */
    public static final int[] styleableAttrsN7 = { 2130903335, 2130903994, 2130903995, 2130903996, 2130903997 };

    /**
     * Holds five ids, positions 0 to 4, with two small ids first.
     */
    public static final int[] styleableAttrsO7 = { 16842752, 16842970, 2130903944, 2130903947, 2130904190 };

    public static final int[] styleableAttrsP7 = { 16842964, 2130903119, 2130903120 };

    /**
     * Holds the single id 16842948, which also opens styleableAttrsP1, styleableAttrsQ1,
     * styleableAttrsS1, styleableAttrsX1Upper and styleableAttrsZ4.
     */
    public static final int[] styleableAttrsQ7 = { 16842948 };

    /**
     * Holds three ids, positions 0 to 2. Its first id, 16842960, is at position 1 in
     * styleableAttrsP1 and at position 0 in styleableAttrsM5.
     */
    public static final int[] styleableAttrsR7 = { 16842960, 16842994, 16842995 };

}
