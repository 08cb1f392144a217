/*
 * Checks an equation of the form "target" = expression and turns the expression into a postfix
 * string, in which quoted operands are separated by commas, operators follow their operands, and
 * SQRT or e^ appear as #SQRT or #e^. parse drives the work. It calls scan for one token at a time,
 * walks the static GRAF node table to decide whether that token may come next, and runs the node's
 * action on rpnBuilder and on an operator Stack whose '@' entries fence off open parentheses. scan
 * rejects a token early when the previous token's bit in prevType is set in the ERROR_BITS row for
 * the new token, and it checks each quoted name after the target against the inputs list. If that
 * list starts empty, those names are collected into it instead and getRpn yields "", which is how
 * getInputSlots reports the names an equation uses.
 */
package cl.hvac.bajabase;

import java.text.MessageFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParserMatEquation {
    /**
     * Keywords matched case-sensitively at the scan position. SQRT and e^ are prefix functions
     * applied to the next operand or parenthesised group.
     */
    public static final String FUNCTION_SQRT = "SQRT";
    public static final String FUNCTION_EXP = "e^";
    /**
     * Bracket functions are scanned as one whole operand, argument list included. Each of the four
     * may appear at most once per parse.
     */
    public static final String PREFIX_FUNCTION_INRT = "INRT[";
    public static final String PREFIX_FUNCTION_DIFT = "DIFT[";
    public static final String PREFIX_FUNCTION_LIN = "LIN[";
    public static final String PREFIX_FUNCTION_POL = "POL[";
    
    /**
     * Number of characters shown on each side of equIndex in error messages, clipped to the
     * equation's bounds.
     */
    private static final int ERROR_CONTEXT_SIZE = 10;
    private static final Logger LOG = Logger.getLogger("clHVAC");

    private final String equ;
    /**
     * Kept by reference. In collect mode, scan adds names to this same list, so an empty list
     * passed by the caller gets filled.
     */
    private final List<String> inputs;
    /**
     * True when no inputs were given. Unknown names are then recorded instead of rejected.
     */
    private boolean createListOfInputs = false;
    /**
     * Position of the next unscanned character. After a failed token it points just past that
     * token, and displayMessage centres its context there.
     */
    private int equIndex;
    /**
     * Output of parse: operands wrapped in double quotes, commas between operands that no operator
     * separates, operators appended after their operands, and spaces as padding that getRpn drops.
     */
    private final StringBuilder rpnBuilder;
    /**
     * Holds one BT_ bit. syntaxError tests it against the ERROR_BITS row of the token being
     * scanned.
     */
    private int prevType; // The previous term's type.
    /**
     * Text of the current token. A negative sign scanned just before it stays at its front, as in
     * "-2" or "-(".
     */
    private StringBuilder nextUnit;
    private TokenType tokenType = null;
    /**
     * Set when the matching bracket function is scanned and reset at the start of each parse, so a
     * second use in one equation is an error.
     */
    private boolean integralInUse = false;
    private boolean differentialInUse = false;
    private boolean linearInUse = false;
    private boolean polynomialInUse = false;

    /**
     * Parse graph. Each node names the token type it accepts, the node to try when the token
     * differs, the action to run, and the node for the following token.
     */
    private static final Syntax[] GRAF = new Syntax[16];
    /**
     * Marker characters pushed on the operator stack for a pending SQRT or e^. Whenever they are
     * popped, parse writes #SQRT or #e^ in their place.
     */
    private static final char SQRT = '~';
    private static final char EPOT = (char)0x7f;
    /**
     * One bit per token kind, so that a row of ERROR_BITS can hold a set of forbidden predecessors
     * as a mask.
     */
    private static final int BT_OPERAND = 1;
    private static final int BT_ADDSUB = 2;
    private static final int BT_MULDIV = 4;
    private static final int BT_FUNCT = 8;
    private static final int BT_PRNT1 = 0x10;
    private static final int BT_PRNT2 = 0x20;
    private static final int BT_TERM = 0x40;
    private static final int BT_EQUSIGN = 0x80;
    /**
     * In every row of ERROR_BITS this bit appears together with BT_MULDIV, so '/' and '*' reject
     * the same following tokens.
     */
    private static final int BT_DIVIDE = 0x100;
    private static final int BT_MATHVAR = 0x200;
    /**
     * Marks a '-' read right after '=' or '('. Such a sign is not a token of its own: it is merged
     * into the following operand, function or '('.
     */
    private static final int BT_NEGSIGN = 0x400;
    /**
     * Row i lists the previous-token bits that may not precede CURR_TYPES[i]. For example, row 4
     * (for '(') holds OPERAND, PRNT2 and TERM, so an operand directly followed by '(' is rejected.
     */
    private static final int[] ERROR_BITS = {
        BT_OPERAND + BT_PRNT2 + BT_TERM,
        BT_ADDSUB + BT_MULDIV + BT_FUNCT + BT_PRNT1 + BT_TERM + BT_EQUSIGN + BT_DIVIDE + BT_NEGSIGN,
        BT_ADDSUB + BT_MULDIV + BT_FUNCT + BT_PRNT1 + BT_TERM + BT_EQUSIGN + BT_DIVIDE + BT_NEGSIGN,
        BT_OPERAND + BT_FUNCT + BT_PRNT2 + BT_TERM,
        BT_OPERAND + BT_PRNT2 + BT_TERM,
        BT_FUNCT + BT_PRNT1 + BT_TERM + BT_EQUSIGN + BT_NEGSIGN,
        BT_ADDSUB + BT_MULDIV + BT_FUNCT + BT_PRNT1 + BT_EQUSIGN + BT_DIVIDE + BT_NEGSIGN,
        BT_OPERAND + BT_ADDSUB + BT_MULDIV + BT_FUNCT + BT_PRNT1 + BT_PRNT2 + BT_TERM + BT_DIVIDE + BT_NEGSIGN
    };
    /**
     * Maps a token type to its ERROR_BITS row by position. Types absent here, such as MATH_VAR,
     * are never rejected by syntaxError.
     */
    private static final TokenType[] CURR_TYPES = {
        TokenType.OPERAND,
        TokenType.ADD_SUB,
        TokenType.MUL_DIV,
        TokenType.FUNCTION,
        TokenType.PRNT1,
        TokenType.PRNT2,
        TokenType.TERM,
        TokenType.EQUSIGN
    };
    static {
        // Node 0 takes the target name and node 1 the '='. Nodes 2-4 open an operand slot
        // (operand, function or '(') and nodes 5-7 follow an operand ('+'/'-', '*'/'/', end).
        // Nodes 8-10 fill the slot after an operator or function, nodes 11 and 12 take ')' after
        // an operand, and nodes 13-15 take a '(' operand ')' group that follows an operator.
        GRAF[ 0] = new Syntax(TokenType.MATH_VAR, -1, 0, 1);
        GRAF[ 1] = new Syntax(TokenType.EQUSIGN, -1, 1, 2);
        GRAF[ 2] = new Syntax(TokenType.OPERAND, 3, 2, 12);
        GRAF[ 3] = new Syntax(TokenType.FUNCTION, 4, 3, 8);
        GRAF[ 4] = new Syntax(TokenType.PRNT1, -1, 4, 2);
        GRAF[ 5] = new Syntax(TokenType.ADD_SUB, 6, 5, 8);
        GRAF[ 6] = new Syntax(TokenType.MUL_DIV, 7, 6, 8);
        GRAF[ 7] = new Syntax(TokenType.TERM, -1, 7, -1);
        GRAF[ 8] = new Syntax(TokenType.OPERAND, 13, 8, 11);
        GRAF[ 9] = new Syntax(TokenType.FUNCTION, 10, 9, 8);
        GRAF[10] = new Syntax(TokenType.PRNT1, -1, 10, 2);
        GRAF[11] = new Syntax(TokenType.PRNT2, 5, 11, 11);
        GRAF[12] = new Syntax(TokenType.PRNT2, 5, 12, 5);
        GRAF[13] = new Syntax(TokenType.PRNT1, 9, 13, 14);
        GRAF[14] = new Syntax(TokenType.OPERAND, 3, 14, 15);
        GRAF[15] = new Syntax(TokenType.PRNT2, 5, 15, 5);
    }

    /**
     * A null or empty inputs list switches on collect mode.
     */
    public ParserMatEquation(String equation, List<String> inputs) {
        equ = equation;
        this.inputs = inputs == null ? new ArrayList<String>() : inputs;
        createListOfInputs = this.inputs.isEmpty();
        rpnBuilder = new StringBuilder();
    }

    /**
     * Copies rpnBuilder without the padding spaces, while keeping spaces inside quoted names. A
     * doubled quote inside a name toggles inString twice and so leaves the state unchanged.
     */
    public String getRpn() {
        if (createListOfInputs) {
            // No RPN notation if inputs is not specified.
            return "";
        } else {
            StringBuilder rpn = new StringBuilder();
            boolean inString = false;
            for (int index = 0; index < rpnBuilder.length(); index++) {
                char chr = rpnBuilder.charAt(index);
                if (inString) {
                    rpn.append(chr);
                    if (chr == '"') {
                        inString = false;
                    }
                } else if (chr == '"') {
                    rpn.append(chr);
                    inString = true;
                } else if (chr != ' ') {
                    rpn.append(chr);
                }
            }
            return rpn.toString();
        }
    }

    /**
     * Runs parse and then refills the caller's list. It is cleared on every call but receives the
     * names only when parsing succeeded. This is meant for collect mode, where inputs holds every
     * quoted name after the target.
     */
    public String getInputSlots(List<String> listOfInputs) {
        String errMsg = parse();
        listOfInputs.clear();
        if (errMsg.isEmpty()) {
            listOfInputs.addAll(inputs);
        }
        return errMsg;
    }

    /**
     * Returns "" on success, otherwise a message with nearby equation text. Each pass scans one
     * token, steps through node alternatives until one accepts it, and runs that node's action.
     */
    public String parse() {
        final String LOG_MSG_PREFIX = getClass().getSimpleName() + ".parse";
        Stack stack = new Stack();
        Syntax pg = null;

        equIndex = 0;
        nextUnit = new StringBuilder();
        // Starting at BT_MATHVAR makes scan treat the first quoted name as the target: it is not
        // looked up in inputs, and '=' may follow it.
        prevType = BT_MATHVAR; // Initialize prevType to the first state.
        // Open '(' count minus ')' count. Its value at the end decides between success and an
        // unbalanced-parenthesis message.
        int prnt = 0;
        integralInUse = false;
        differentialInUse = false;
        linearInUse = false;
        polynomialInUse = false;
        
        if (LOG.isLoggable(Level.INFO)) {
            LOG.info(MessageFormat.format("{0} equ[{1}]",
                LOG_MSG_PREFIX,
                equ));
        }

        while (true) {
            // The first token is matched from node 0, and each later token from the nextIndex of
            // the node that accepted the previous one. Node 7's nextIndex of -1 is never followed,
            // because every branch of action 7 returns.
            if (pg == null) {
                pg = GRAF[0];
            } else {
                pg = GRAF[pg.nextIndex];
            }
            String errMsg = scan(); // Set prevType, nextUnit, and tokenType
            if (LOG.isLoggable(Level.INFO)) {
                LOG.info(MessageFormat.format(
                    "{0} prevType[{1}] nextUnit[{2}] type[{3}] equIndex[{4,number,0}]",
                    LOG_MSG_PREFIX,
                    getIdentOfBtType(prevType), nextUnit, tokenType, equIndex));
            }
            if (!errMsg.isEmpty()) {
                return errMsg;
            }
            if (LOG.isLoggable(Level.INFO)) {
                LOG.info(MessageFormat.format("{0} pg[{1}]",
                    LOG_MSG_PREFIX, pg));
            }
            // Follows altIndex links until a node's type equals the token's type. A chain ending
            // in -1 means no node accepts the token here.
            while (pg.type != tokenType) {
                if (pg.altIndex < 0) {
                    // TERM with no alternative left counts as success without flushing the stack.
                    // For example, an empty equation ends at node 0, and a lone target name ends
                    // at node 1.
                    if (tokenType == TokenType.TERM) {
                        if (LOG.isLoggable(Level.INFO)) {
                            LOG.info(MessageFormat.format("{0} rpn[{1}]",
                                LOG_MSG_PREFIX, getRpn()));
                        }
                        return "";
                    } else {
                        return displayMessage("Syntax error was found in math expression");
                    }
                } else {
                    pg = GRAF[pg.altIndex];
                }
                if (LOG.isLoggable(Level.INFO)) {
                    LOG.info(MessageFormat.format("{0} pg[{1}]",
                        LOG_MSG_PREFIX, pg));
                }
            }

            switch (pg.vab) {
                case 0:
                case 1:
                    break;
                // First operand in a slot opened by '=' or '('. Pending SQRT/e^ markers are
                // flushed right after it, but check stops at '@', so markers outside the current
                // group wait. The trailing comma separates it from the next operand.
                case 2:
                case 14:
                    rpnBuilder.append(getOperandFormatted(nextUnit.toString()));
                    while ((stack.check() == SQRT) || (stack.check() == EPOT)) {
                        char c = stack.out(false);
                        if (c == SQRT) {
                            rpnBuilder.append("#SQRT");
                        } else {
                            rpnBuilder.append("#e^");
                        }
                    }
                    rpnBuilder.append(",");
                    break;
                case 3:
                case 9:
                    // Traced for = -SQRT "a": this writes "-1", and pushes '*' and the SQRT
                    // marker. Node 8 then emits "a"#SQRT and pops '*', which gives "-1","a"#SQRT*.
                    if (nextUnit.charAt(0) == '-') { // a sign before the function: -1 * function
                        rpnBuilder.append("\"-1\",");
                        stack.in('*');
                    }
                    if (nextUnit.toString().endsWith(FUNCTION_SQRT)) {
                        stack.in(SQRT);
                    } else {
                        stack.in(EPOT);
                    }
                    break;
                case 4:
                case 10:
                case 13:
                    if (nextUnit.charAt(0) == '-') { // a sign before '(': -1 * the group
                        rpnBuilder.append("\"-1\",");
                        stack.in('*');
                    }
                    // The '@' barrier makes out(false) and check return 0 at it, so operators
                    // pushed before the '(' stay until the matching ')' is handled.
                    stack.in('@');
                    prnt++;
                    break;
                case 5:
                    stack.in(nextUnit.charAt(0));
                    break;
                // Gives '*' and '/' priority over a '+' or '-' already emitted. Traced for
                // "a"+"b"*2: "a","b"+ becomes "a","b", with '+' pushed back under '*'. Node 8
                // later emits "2"*+.
                case 6: {
                    char lastChr = rpnBuilder.charAt(rpnBuilder.length() - 1);
                    if ((lastChr == '+') || (lastChr == '-')) {
                        stack.in(lastChr);
                        lastChr = rpnBuilder.charAt(rpnBuilder.length() - 2);
                        // When another operator precedes the removed one, as in ..."c"*+, the slot
                        // becomes a space rather than a comma, because the previous operand was
                        // already closed by that operator.
                        if ((lastChr == '+') || (lastChr == '-') || (lastChr == '*') || (lastChr == '/')) {
                            rpnBuilder.replace(rpnBuilder.length() - 1, rpnBuilder.length(), " ");
                        } else {
                            rpnBuilder.replace(rpnBuilder.length() - 1, rpnBuilder.length(), ",");
                        }
                    }
                    stack.in(nextUnit.charAt(0));
                    break;
                }
                // Only the end of input reaches action 7. Any operators still stacked are written
                // in pop order before returning success.
                case 7:
                    if (prnt == 0) {
                        char c;
                        while ((c = stack.out(false)) != 0) {
                            switch (c) {
                                case SQRT:
                                    rpnBuilder.append("#SQRT");
                                    break;
                                case EPOT:
                                    rpnBuilder.append("#e^");
                                    break;
                                default:
                                    rpnBuilder.append(c);
                            }
                        }
                        if (LOG.isLoggable(Level.INFO)) {
                            LOG.info(MessageFormat.format("{0} rpn[{1}]",
                                LOG_MSG_PREFIX, getRpn()));
                        }
                        return "";
                    } else if (prnt > 0) {
                        return displayMessage("Extra '(' character(s) was found in math expression");
                    } else {
                        return displayMessage("Extra ')' character(s) was found in math expression");
                    }
                case 8: {
                    // Adds a separator when the output ends in a closing quote, as it does after
                    // action 15, and the new unit is not a quoted name, such as a number or a
                    // bracket function.
                    if ((nextUnit.length() > 0) && (nextUnit.charAt(0) != '"') &&
                        (rpnBuilder.length() > 0) && (rpnBuilder.charAt(rpnBuilder.length() - 1) == '"')) {
                        rpnBuilder.append(',');
                    }
                    rpnBuilder.append(getOperandFormatted(nextUnit.toString()));
                    while ((stack.check() == SQRT) || (stack.check() == EPOT)) {
                        char c = stack.out(false);
                        if (c == SQRT) {
                            rpnBuilder.append("#SQRT");
                        } else {
                            rpnBuilder.append("#e^");
                        }
                    }
                    // Pops at most two operators: the one right before this operand and one left
                    // under it by action 6. When none is popped, a comma is written so that the
                    // next operand is separated.
                    for (int i = 0; i < 2; i++) {
                        char c = stack.out(false);
                        if (c == 0) {
                            if (i == 0) {
                                rpnBuilder.append(',');
                            }
                            break;
                        }
                        rpnBuilder.append(c);
                    }
                    break;
                }
                // Closes a group. The forced pop must find the group's '@'. The operators after
                // it, up to the next '@' or the bottom, belong to the enclosing expression and are
                // written now. For example, "x" * ("a" + "b") gives "x","a","b"+*.
                case 11: {
                    prnt--;
                    rpnBuilder.append(" ");
                    if (stack.out(true) != '@') {
                        return displayMessage("Syntax error was found in math expression");
                    }
                    char c;
                    while ((c = stack.out(false)) != 0) {
                        switch (c) {
                            case SQRT:
                                rpnBuilder.append("#SQRT");
                                break;
                            case EPOT:
                                rpnBuilder.append("#e^");
                                break;
                            default:
                                rpnBuilder.append(c);
                        }
                    }
                    break;
                }
                // A ')' right after the first operand of a group. Only the '@' is removed, and the
                // comma written by action 2 stays.
                case 12:
                    prnt--;
                    if (stack.out(true) != '@') {
                        return displayMessage("Syntax error was found in math expression");
                    }
                    break;
                // Closes a group that held a single operand. The comma just written by action 14
                // is removed, so the output ends with that operand's closing quote.
                case 15: {
                    prnt--;
                    if (stack.out(true) != '@') {
                        return displayMessage("Syntax error was found in math expression");
                    }
                    rpnBuilder.replace(rpnBuilder.length() - 1, rpnBuilder.length(), "");
                    break;
                }
                default:
                    return displayMessage(MessageFormat.format("Illegal state {0,number,0}", pg.vab));
            }
        }
    }

    /**
     * Reads one token from equIndex into nextUnit and sets tokenType and prevType. It returns ""
     * or an error message, and then tokenType is ERR.
     */
    private String scan() {
        final String LOG_MSG_PREFIX = getClass().getSimpleName() + ".scan";
        nextUnit = new StringBuilder();
        while (true) {
            // Ending is an error when the last token cannot end an equation (ERROR_BITS row 6),
            // for example after an operator or '('.
            if (equIndex >= equ.length()) {
                if (syntaxError(TokenType.TERM)) {
                    tokenType = TokenType.ERR;
                    return displayMessage("Incomplete math expression");
                } else {
                    prevType = BT_TERM;
                    tokenType = TokenType.TERM;
                    return "";
                }
            }

            char chr = equ.charAt(equIndex);

            switch (chr) {
                // Whitespace is skipped and the loop continues to the next character.
                case ' ':
                case '\r':
                case '\n':
                    equIndex++;
                    break;
                case '(':
                    nextUnit.append(chr);
                    equIndex++;
                    if (syntaxError(TokenType.PRNT1)) {
                        tokenType = TokenType.ERR;
                        return displayMessage("Missing an operator/function before '('");
                    } else {
                        prevType = BT_PRNT1;
                        tokenType = TokenType.PRNT1;
                        return "";
                    }
                case ')':
                    nextUnit.append(chr);
                    equIndex++;
                    if (syntaxError(TokenType.PRNT2)) {
                        tokenType = TokenType.ERR;
                        return displayMessage("Missing an operand before ')'");
                    } else {
                        prevType = BT_PRNT2;
                        tokenType = TokenType.PRNT2;
                        return "";
                    }
                case '+':
                case '-':
                    nextUnit.append(chr);
                    equIndex++;
                    // The break continues the scan loop with the '-' kept in nextUnit, so it
                    // becomes part of the next token. A second '-' then fails the ADD_SUB check,
                    // because row 1 contains BT_NEGSIGN.
                    if ((chr == '-') && ((prevType == BT_EQUSIGN) || (prevType == BT_PRNT1))) {
                        prevType = BT_NEGSIGN; // This token '-' is a negative sign and it must be followed by an operand.
                        break;
                    } else if (syntaxError(TokenType.ADD_SUB)) {
                        tokenType = TokenType.ERR;
                        return displayMessage("Missing an operand between two operators");
                    } else {
                        prevType = BT_ADDSUB;
                        tokenType = TokenType.ADD_SUB;
                        return "";
                    }
                case '*':
                case '/':
                    nextUnit.append(chr);
                    equIndex++;
                    if (syntaxError(TokenType.MUL_DIV)) {
                        tokenType = TokenType.ERR;
                        return displayMessage("Missing an operand between two operators");
                    } else {
                        if (chr == '*') {
                            prevType = BT_MULDIV;
                        } else {
                            prevType = BT_DIVIDE;
                        }
                        tokenType = TokenType.MUL_DIV;
                        return "";
                    }
                case '=':
                    nextUnit.append(chr);
                    equIndex++;
                    if (syntaxError(TokenType.EQUSIGN)) {
                        tokenType = TokenType.ERR;
                        return displayMessage("Illegal character '='");
                    } else {
                        prevType = BT_EQUSIGN;
                        tokenType = TokenType.EQUSIGN;
                        return "";
                    }
                // A doubled quote inside a name is kept as an escaped quote and scanning
                // continues. A name with no closing quote runs to the end of the equation and is
                // looked up with its opening quote still on it.
                case '"': {
                    nextUnit.append(chr);
                    equIndex++;
                    while (equIndex < equ.length()) {
                        chr = equ.charAt(equIndex);
                        if (chr == '"') {
                            nextUnit.append(chr);
                            equIndex++;
                            if (equIndex >= equ.length()) {
                                break;
                            }
                            chr = equ.charAt(equIndex);
                            if (chr != '"') {
                                break;
                            }
                        }
                        nextUnit.append(chr);
                        equIndex++;
                    }
                    // The target name, read while prevType is still BT_MATHVAR, is never looked up
                    // or collected.
                    if ((prevType != BT_MATHVAR) && !checkInput(nextUnit.toString())) {
                        tokenType = TokenType.ERR;
                        return displayMessage("unknown input '" + nextUnit + "'");
                    }
                    TokenType ret = TokenType.OPERAND;
                    if (prevType == BT_MATHVAR) {
                        ret = TokenType.MATH_VAR;
                    }
                    if ((ret != TokenType.MATH_VAR) && syntaxError(TokenType.OPERAND)) {
                        tokenType = TokenType.ERR;
                        return displayMessage("Missing an operator/function between two operands");
                    } else {
                        // prevType stays BT_MATHVAR after the target, which is the bit row 7
                        // allows before '='.
                        if (prevType != BT_MATHVAR) {
                            prevType = BT_OPERAND;
                        }
                        tokenType = ret;
                        return "";
                    }
                }
                default:
                    // equIndex advances past the keyword before the check, so the error context
                    // starts after it.
                    if (equ.startsWith(FUNCTION_SQRT, equIndex)) {
                        equIndex += FUNCTION_SQRT.length();
                        if (syntaxError(TokenType.FUNCTION)) {
                            tokenType = TokenType.ERR;
                            return displayMessage("Missing an operator before '" + FUNCTION_SQRT + "'");
                        } else {
                            nextUnit.append(FUNCTION_SQRT);
                            prevType = BT_FUNCT;
                            tokenType = TokenType.FUNCTION;
                            return "";
                        }
                    } else if (equ.startsWith(FUNCTION_EXP, equIndex)) {
                        equIndex += FUNCTION_EXP.length();
                        if (syntaxError(TokenType.FUNCTION)) {
                            tokenType = TokenType.ERR;
                            return displayMessage("Missing an operator before '" + FUNCTION_EXP + "'");
                        } else {
                            nextUnit.append(FUNCTION_EXP);
                            prevType = BT_FUNCT;
                            tokenType = TokenType.FUNCTION;
                            return "";
                        }
                    } else if (equ.startsWith(PREFIX_FUNCTION_INRT, equIndex) ||
                               equ.startsWith(PREFIX_FUNCTION_DIFT, equIndex) ||
                               equ.startsWith(PREFIX_FUNCTION_LIN, equIndex) ||
                               equ.startsWith(PREFIX_FUNCTION_POL, equIndex)) {
                        // Checked and set before the arguments are validated, so a second use is
                        // rejected even if the first one's arguments were bad.
                        if (equ.startsWith(PREFIX_FUNCTION_INRT, equIndex)) {
                            if (integralInUse) {
                                // No more than one INRT function allowed.
                                tokenType = TokenType.ERR;
                                return displayMessage("Only one INRT allowed");
                            }
                            integralInUse = true;
                        } else if (equ.startsWith(PREFIX_FUNCTION_DIFT, equIndex)) {
                            if (differentialInUse) {
                                // No more than one DIFT function allowed.
                                tokenType = TokenType.ERR;
                                return displayMessage("Only one DIFT allowed");
                            }
                            differentialInUse = true;
                        } else if (equ.startsWith(PREFIX_FUNCTION_LIN, equIndex)) {
                            if (linearInUse) {
                                // No more than one LIN function allowed.
                                tokenType = TokenType.ERR;
                                return displayMessage("Only one LIN allowed");
                            }
                            linearInUse = true;
                        } else {
                            if (polynomialInUse) {
                                // No more than one POL function allowed.
                                tokenType = TokenType.ERR;
                                return displayMessage("Only one POL allowed");
                            }
                            polynomialInUse = true;
                        }
                        // searchClosingBracket skips quoted text, so a ']' inside a name does not
                        // end the argument list.
                        int paramBegIndex = equ.indexOf('[', equIndex);
                        int paramEndIndex = searchClosingBracket(equ, paramBegIndex + 1);
                        if (paramEndIndex < 0) {
                            tokenType = TokenType.ERR;
                            return displayMessage("Missing arguments and a ']' after function INRT/DIFT/POL or LIN");
                        }
                        String params = equ.substring(paramBegIndex + 1, paramEndIndex);
                        List<String> paramList = splitParams(params);
                        if (paramList.isEmpty()) {
                            tokenType = TokenType.ERR;
                            return displayMessage("Missing or invalid arguments for function INRT/DIFT/POL or LIN");
                        } else {
                            StringBuilder newParams = new StringBuilder();
                            for (String param : paramList) {
                                if (newParams.length() > 0) {
                                    newParams.append(',');
                                }
                                // Quoted arguments must be known inputs, or are collected in
                                // collect mode. Bare ones are wrapped in quotes. For example,
                                // INRT["a", 5] becomes INRT["a","5"].
                                if ((param.length() > 0) && (param.charAt(0) == '"')) {
                                    if (!checkInput(param)) {
                                        tokenType = TokenType.ERR;
                                        return displayMessage("unknown input '" + param + "'");
                                    }
                                } else {
                                    param = '"' + param + '"';
                                }
                                newParams.append(param);
                            }
                            // The prefix text is copied from the equation, followed by the rebuilt
                            // arguments and a ']'. Scanning resumes after the original ']'.
                            nextUnit.append(equ, equIndex, paramBegIndex + 1).append(newParams).append(']');
                            equIndex = paramEndIndex + 1;
                            if (syntaxError(TokenType.OPERAND)) {
                                tokenType = TokenType.ERR;
                                return displayMessage("Missing an operator/function between two operands");
                            } else {
                                prevType = BT_OPERAND;
                                tokenType = TokenType.OPERAND;
                                return "";
                            }
                        }
                    } else {
                        // Do this if the input is a constant number
                        String Digits = "(\\p{Digit}+)";
                        // an exponent is 'e' or 'E' followed by an optionally 
                        // signed decimal integer.
                        String Exp = "[eE][+-]?" + Digits;
                        // Accepts an optional sign, NaN, Infinity, or a decimal with optional
                        // fraction, exponent and f/F/d/D suffix. lookingAt matches only a prefix
                        // of the remaining text, so in 2.5e3*"a" the match is 2.5e3.
                        String fpRegex =
                                ("[+-]?" + // Optional sign character
                                "(NaN|" + // "NaN" string
                                "Infinity|" + // "Infinity" string
        
                        // A decimal floating-point string representing a finite positive
                        // number without a leading sign has at most five basic pieces:
                        // Digits . Digits ExponentPart FloatTypeSuffix
                        
                        // Digits ._opt Digits_opt ExponentPart_opt FloatTypeSuffix_opt
                        "(((" + Digits + "(\\.)?(" + Digits + "?)(" + Exp + ")?)|" +
        
                        // . Digits ExponentPart_opt FloatTypeSuffix_opt
                        "(\\." + Digits + "(" + Exp + ")?)" +
        
                        ")[fFdD]?))");

                        Pattern p = Pattern.compile(fpRegex);
                        Matcher m = p.matcher(equ.substring(equIndex));
                        if (m.lookingAt()) {
                            String doubleString = m.group();
                            try {
                                // Used only as a validity check. nextUnit keeps the text exactly
                                // as written.
                                Float.parseFloat(doubleString);
                            } catch (NumberFormatException exc) {
                                tokenType = TokenType.ERR;
                                return displayMessage("Invalid float number");
                            }
                            nextUnit.append(doubleString);
                            // No syntaxError check is made here. Whether a number may stand at
                            // this place is decided only by the graph walk in parse.
                            equIndex += doubleString.length();
                            prevType = BT_OPERAND;
                            tokenType = TokenType.OPERAND;
                            return "";
                        }
                        tokenType = TokenType.ERR;
                        return displayMessage("Syntax error was found in math expression");
                    }
            }
        }
    }

    /**
     * Looks names up without their surrounding quotes and with doubled quotes undone. In collect
     * mode, unknown names are added and accepted.
     */
    private boolean checkInput(String inputName) {
        // inputName may contain '\"\"' and is always surrounded with two double-quotes "" or '\"'.
        String inputDispName = unescapeQuotes(inputName);
        if (inputs.contains(inputDispName)) {
            return true;
        } else if (createListOfInputs) {
            inputs.add(inputDispName);
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Bracket-function units and quoted names pass through unchanged, and anything else, such as a
     * number, gets quotes. For example, 2 becomes "2" and -2 becomes "-2".
     */
    private String getOperandFormatted(String unit) {
        if ((unit.startsWith(PREFIX_FUNCTION_INRT) ||
             unit.startsWith(PREFIX_FUNCTION_DIFT) ||
             unit.startsWith(PREFIX_FUNCTION_LIN) ||
             unit.startsWith(PREFIX_FUNCTION_POL)) &&
            unit.endsWith("]")) {
            return unit;
        } else if ((unit.length() > 0) && (unit.charAt(0) == '"')) {
            return unit;
        } else {
            return "\"" + unit + "\"";
        }
    }
    
    /**
     * Doubles each quote, for example a"b becomes a""b. Placed between quotes, this is the form
     * the scanner reads back as a"b.
     */
    public static String escapeQuotes(String name) {
        // Escape double-quotes ("") in names.
        return name.replace("\"", "\"\"");
    }

    /**
     * Only a string that both starts and ends with a quote is unwrapped. Anything else, such as an
     * unterminated name, is returned unchanged.
     */
    private static String unescapeQuotes(String name) {
        // Surrounded with two double-quotes ("") to identify the name and handle the names with space and
        // other special characters (eg. '"HVAC-04.Current_Temp"').
        if ((name.length() >= 2) && (name.charAt(0) == '"') && (name.charAt(name.length() - 1) == '"')) {
            name = name.substring(1, name.length() - 1);
            // Remove an extra double-quote in the name.
            return name.replace("\"\"", "\"");
        } else {
            return name;
        }
    }

    /**
     * Returns the index of the first ']' at or after startIndex that is outside quoted text, or -1
     * if there is none.
     */
    public static int searchClosingBracket(String expression, int startIndex) {
        boolean inString = false;
        for (int index = startIndex; index < expression.length(); index++) {
            char chr = expression.charAt(index);
            if (inString) {
                if (chr == '"') {
                    inString = false;
                }
            } else if (chr == '"') {
                inString = true;
            } else if (chr == ']') {
                return index;
            }
        }
        return -1;
    }
    
    /**
     * Splits on commas outside quoted text and trims each piece.
     */
    private static List<String> splitParams(String params) {
        List<String> paramList = new ArrayList<String>();
        boolean inString = false;
        int paramStart = 0;
        for (int index = 0; index < params.length(); index++) {
            char chr = params.charAt(index);
            if (inString) {
                if (chr == '"') {
                    inString = false;
                }
            } else if (chr == '"') {
                inString = true;
            } else if (chr == ',') {
                paramList.add(params.substring(paramStart, index).trim());
                paramStart = index + 1;
            }
        }
        // An unclosed quote yields an empty list, which scan reports as invalid arguments.
        // Otherwise at least one element is returned, so INRT[] gives one empty argument.
        if (inString) {
            return new ArrayList<String>();
        }
        paramList.add(params.substring(paramStart).trim());
        return paramList;
    }

    private String displayMessage(String msg) {
        // Window of up to ten characters on each side of equIndex. For example, with equIndex 3 in
        // a 30-character equation it shows characters 0-12.
        int errorStart = equIndex - ERROR_CONTEXT_SIZE;
        if (errorStart < 0) {
            errorStart = 0;
        }
        int errorEnd = equIndex + ERROR_CONTEXT_SIZE;
        if (errorEnd > equ.length()) {
            errorEnd = equ.length();
        }
        // In MessageFormat, two single quotes produce one literal quote around the context text.
        String dispMsg = MessageFormat.format("{0}. Near: ''{1}''",
            msg, equ.substring(errorStart, errorEnd));
        if (LOG.isLoggable(Level.WARNING)) {
            LOG.warning(dispMsg);
        }
        return dispMsg;
    }
    
    /**
     * Example: for '(' right after an operand, CURR_TYPES gives row 4, and prevType BT_OPERAND is
     * set in that row, so the result is true.
     */
    private boolean syntaxError(TokenType type) {
        for (int index = 0; index < CURR_TYPES.length; index++) {
            TokenType currType = CURR_TYPES[index];
            if (currType == type) {
                return (prevType & ERROR_BITS[index]) != 0;
            }
        }
        return false;
    }
    
    /**
     * True only for the ASCII digits 0-9.
     */
    private boolean isDigit(char chr) {
        return "0123456789".indexOf(chr) >= 0;
    }

    /**
     * Names the set bits for logging, joined by '|' in declaration order. For example, BT_MULDIV +
     * BT_EQUSIGN gives "MULDIV|EQUSIGN", and 0 gives "empty".
     */
    private String getIdentOfBtType(int btType) {
        if (btType == 0) {
            return "empty";
        } else {
            StringBuilder ident = new StringBuilder();
            addIdentOfBtType(ident, btType, BT_OPERAND, "OPERAND");
            addIdentOfBtType(ident, btType, BT_ADDSUB, "ADDSUB");
            addIdentOfBtType(ident, btType, BT_MULDIV, "MULDIV");
            addIdentOfBtType(ident, btType, BT_FUNCT, "FUNCT");
            addIdentOfBtType(ident, btType, BT_PRNT1, "PRNT1");
            addIdentOfBtType(ident, btType, BT_PRNT2, "PRNT2");
            addIdentOfBtType(ident, btType, BT_TERM, "TERM");
            addIdentOfBtType(ident, btType, BT_EQUSIGN, "EQUSIGN");
            addIdentOfBtType(ident, btType, BT_DIVIDE, "DIVIDE");
            addIdentOfBtType(ident, btType, BT_MATHVAR, "MATHVAR");
            addIdentOfBtType(ident, btType, BT_NEGSIGN, "NEGSIGN");
            return ident.toString();
        }
    }

    private void addIdentOfBtType(StringBuilder ident, int btType, int btFlag, String btIdent) {
        if ((btType & btFlag) != 0) {
            if (ident.length() != 0) {
                ident.append("|");
            }
            ident.append(btIdent);
        }
    }

    /**
     * TERM is the end of input, MATH_VAR the target name before '=', and ERR the value scan sets
     * when it returns an error.
     */
    private enum TokenType {
        OK, ERR, OPERAND, ADD_SUB, MUL_DIV, FUNCTION, PRNT1, PRNT2, TERM, MATH_VAR, EQUSIGN, UADR
    }

    /**
     * One node of GRAF. parse compares type with the scanned token, moves to altIndex when they
     * differ, runs action vab on a match, and continues from nextIndex.
     */
    private static class Syntax {
        private final TokenType type;
        private final int altIndex; // Alternative Graph index if the next token differs.
        private final int vab; // Index for semantic action.
        private final int nextIndex; // Next Graph index to parse the next token.

        public TokenType getType() {
            return type;
        }

        public Syntax(TokenType type, int altIndex, int vab, int nextIndex) {
            this.type = type;
            this.altIndex = altIndex;
            this.vab = vab;
            this.nextIndex = nextIndex;
        }

        @Override
        public String toString() {
            return "type[" + type + "] alt[" + altIndex + "] vab[" + vab + "] next[" + nextIndex + "]";
        }
    }
    
    /**
     * Operator stack holding '+', '-', '*', '/', the SQRT and e^ markers, and '@' for an open
     * parenthesis. Here 0 means nothing can be taken.
     */
    private static class Stack {
        private final Deque<Character> opStack = new ArrayDeque<Character>();

        public void in(char op) {
            opStack.push(op);
        }

        /**
         * With force false, it stops at '@' and returns 0, so operators inside a group never pop
         * entries from outside it. With force true, it pops the top entry whatever it is, which
         * parse uses to remove a group's '@'.
         */
        public char out(boolean force) {
            if (opStack.isEmpty()) {
                return 0;
            } else if (force) {
                return opStack.pop();
            } else if (opStack.peek() == '@') {
                return 0;
            } else {
                return opStack.pop();
            }
        }

        /**
         * Peeks without removing, and returns 0 both on an empty stack and on '@'.
         */
        public char check() {
            if (opStack.isEmpty()) {
                return 0;
            } else if (opStack.peek() == '@') {
                return 0;
            } else {
                return opStack.peek();
            }
        }
    }
}
