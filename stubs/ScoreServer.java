// Stand-in for the school's score server, which can't be had here: it answers Result's query
// from FILE (UTF-8, a line a score: number,name,term,subject,course,score,credit,examType).
import java.io.IOException;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.List;

public class ScoreServer {
    static final Charset GB2312 = Charset.forName("GB2312");

    public static void main(String[] args) throws IOException {
        List<String> rows = Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8);
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]))) {
            while (true) {
                try (Socket app = server.accept()) {
                    app.getOutputStream().write(answer(rows, readNumber(app)).getBytes(GB2312));
                } catch (IOException e) {
                    System.err.println(e);
                }
            }
        }
    }

    // The app sends the bare number and keeps its side open: one read with a short time-out.
    static String readNumber(Socket app) throws IOException {
        app.setSoTimeout(500);
        byte[] buffer = new byte[256];
        try {
            return new String(buffer, 0, Math.max(0, app.getInputStream().read(buffer)), GB2312);
        } catch (SocketTimeoutException e) {
            return "";
        }
    }

    // The header alone for a number with no rows.
    static String answer(List<String> rows, String number) {
        String header = number;
        StringBuilder scores = new StringBuilder();
        for (String row : rows) {
            String[] fields = row.split(",", 3);
            if (fields.length == 3 && fields[0].equals(number)) {
                header = fields[1] + " " + number;
                scores.append(scores.length() == 0 ? "#" : "|").append(fields[2]);
            }
        }
        return header + scores;
    }
}
