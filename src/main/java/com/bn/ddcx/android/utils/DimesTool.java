/*
 * Command-line generator that reads the default dimens.xml and writes scaled copies for ten width
 * qualifiers. Each dimen line is split into its opening tag, its numeric value, and its unit plus
 * closing tag. The value is multiplied by a fixed factor per width and the rebuilt line is
 * appended to that width's builder, while every other line is copied unchanged to all builders.
 * Five builders are then printed to standard output and all ten are written through writeFile.
 * Paths are relative, so it must run from the directory that contains the app module.
 */
package com.bn.ddcx.android.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 本工具将依据dimens.xml（values目录）生成到values-w600dp等目录
 */
public class DimesTool {

    public static void gen() {
        // Read relative to the working directory. A missing file ends in the IOException handler,
        // and nothing is written.
        File input = new File("./app/src/main/res/values/dimens.xml");
        StringBuilder builder240 = new StringBuilder();
        StringBuilder builder320 = new StringBuilder();
        StringBuilder builder384 = new StringBuilder();
        StringBuilder builder392 = new StringBuilder();
        StringBuilder builder411 = new StringBuilder();
        StringBuilder builder480 = new StringBuilder();
        StringBuilder builder600 = new StringBuilder();
        StringBuilder builder720 = new StringBuilder();
        StringBuilder builder800 = new StringBuilder();
        StringBuilder builder820 = new StringBuilder();
        BufferedReader in = null;
        try {
            System.out.println("生成不同分辨率：");
            in = new BufferedReader(new FileReader(input));
            String str;
            while ((str = in.readLine()) != null) {
                if (str.contains("</dimen>")) {
                    // For <dimen name="a">10dp</dimen>, front is <dimen name="a">, num is 10 and
                    // end is dp</dimen>. This assumes a two-character unit and one dimen per line.
                    String front = str.substring(0, str.indexOf(">") + 1);
                    String end = str.substring(str.lastIndexOf("<") - 2);
                    String num = str.substring(str.indexOf(">") + 1, str.indexOf("</dimen>") - 2);
                    double d = Double.parseDouble(num);
                    // For example, 10dp becomes 7.5dp here and 18.7dp in the 600 builder. The
                    // products are appended in Double's default text form without rounding.
                    builder240.append(front).append(d * 0.75).append(end).append("\r\n");
                    builder320.append(front).append(d * 0.89).append(end).append("\r\n");
                    builder384.append(front).append(d * 1.07).append(end).append("\r\n");
                    builder392.append(front).append(d * 1.09).append(end).append("\r\n");
                    builder411.append(front).append(d * 1.14).append(end).append("\r\n");

                    builder480.append(front).append(d * 1.5).append(end).append("\r\n");
                    builder600.append(front).append(d * 1.87).append(end).append("\r\n");
                    builder720.append(front).append(d * 2.25).append(end).append("\r\n");
                    builder800.append(front).append(d * 2.5).append(end).append("\r\n");
                    builder820.append(front).append(d * 2.56).append(end).append("\r\n");
                } else {
                    // readLine strips the line break and appending an empty string adds none, so
                    // only dimen lines end with CRLF.
                    builder240.append(str).append("");
                    builder320.append(str).append("");
                    builder384.append(str).append("");
                    builder392.append(str).append("");
                    builder411.append(str).append("");

                    builder480.append(str).append("");
                    builder600.append(str).append("");
                    builder720.append(str).append("");
                    builder800.append(str).append("");
                    builder820.append(str).append("");
                }
            }
            in.close();

            // Only the 240, 480, 600, 720 and 800 results are printed, but all ten are written
            // below.
            System.out.println("<!--  sw240 -->");
            System.out.println(builder240);

            System.out.println("<!--  sw480 -->");
            System.out.println(builder480);

            System.out.println("<!--  sw600 -->");
            System.out.println(builder600);

            System.out.println("<!--  sw720 -->");
            System.out.println(builder720);

            System.out.println("<!--  sw800 -->");
            System.out.println(builder800);

            // Each target directory must already exist, because FileWriter does not create
            // directories. A failure is caught inside writeFile, and the remaining files are still
            // written.
            writeFile("./app/src/main/res/values-w240dp/dimens.xml", builder240.toString());
            writeFile("./app/src/main/res/values-w320dp/dimens.xml", builder320.toString());
            writeFile("./app/src/main/res/values-w392dp/dimens.xml", builder392.toString());
            writeFile("./app/src/main/res/values-w411dp/dimens.xml", builder411.toString());

            writeFile("./app/src/main/res/values-w480dp/dimens.xml", builder480.toString());
            writeFile("./app/src/main/res/values-w384dp/dimens.xml", builder384.toString());
            writeFile("./app/src/main/res/values-w600dp/dimens.xml", builder600.toString());
            writeFile("./app/src/main/res/values-w720dp/dimens.xml", builder720.toString());
            writeFile("./app/src/main/res/values-w800dp/dimens.xml", builder800.toString());
            writeFile("./app/src/main/res/values-w820dp/dimens.xml", builder820.toString());

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces target with content followed by a line separator. If opening fails, the IOException
     * is printed and writer stays null. Closing the writer when it exists also flushes the
     * buffered output.
     */
    public static void writeFile(String target, String content) {
        PrintWriter writer = null;
        try {
            BufferedWriter out = new BufferedWriter(new FileWriter(target));
            writer = new PrintWriter(out);
            writer.println(content);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (writer != null) {
            writer.close();
        }
    }

    /**
     * Runs gen as a standalone Java program.
     */
    public static void main(String[] args) {
        gen();
    }
}
