package Login;

public class NewMain_Login {
    /**
     * Entry point with an empty body; running this class prints or opens nothing.
     */
    public static void main(String[] args) {
    }
}
