/*
 * Checks attachment records from a database against the storage file that holds their bytes. Each
 * record gives ID, NAME, POS and LEN. The check looks for the marker AttachTool.FILE_BEGIN_BYTES 8
 * bytes after POS, makes sure the attachment read back there has the same ID, and looks for
 * another marker at POS+LEN when the file goes on past that point. Results come back either as
 * text lines or as a map from ID to message. main uses the map form for every file in a storage
 * folder and queries the attach table for that file's records.
 */
package com.hh.frame.attach;

import com.hh.frame.common.base.JdbcBean;
import com.hh.frame.common.util.ByteUtil;
import com.hh.frame.common.util.db.ConnUtil;
import com.hh.frame.common.util.db.SqlQueryUtil;
import com.eclipsesource.json.Json;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * 检查附件存储文件的正确性
 */
public class AttCheckUtil {
    /**
     * 检查附件关键索引
     */
    public enum AttField {
        ID, // 在表中附件ID
        NAME, // 附件名称
        FILE_ID, //存储文件ID
        POS, // 开始位置
        LEN, // 长度
        I_TS, //插入时间
        STORE_ID //存储ID，用于文件名称生成存储器文件路径
    }

    /**
     * 检查是否存在，附件头部的ID是否与数据表关联的是一致
     * @param attFile 附件文件
     * @param id 附件ID
     * @param name 附件名称
     * @param pos 开始位置
     * @param len 附件长度
     * @return 检测信息，如果为空代表无问题
     */
    public static String checkAttInfo(File attFile, int id, String name, long pos, long len) {
        // An empty string means no problem was found; an IOException, such as one for a missing
        // file, becomes the message.
        StringBuilder info = new StringBuilder();
        try (RandomAccessFile raf = new RandomAccessFile(attFile, "r")) {
            doCheck(attFile.getName(), raf, info, id, name, pos, len);
        } catch (IOException e) {
            info.append(e.getMessage());
        }
        return info.toString();
    }

    /**
     * 检查是否存在，附件头部的ID是否与数据表关联的是一致， 批量的方式
     * @param attFile 附件文件
     * @param list 检查列表，根据AttField定义
     * @return 检测信息，如果为空代表无问题
     */
    public static String checkAttInfo(File attFile, List<Map<AttField, String>> list) {
        StringBuilder info = new StringBuilder();
        // These are declared outside the try so the catch can name the entry that failed; before
        // the first entry they are -1 and unknown.
        int id=-1;
        String name="unknown";
        try (RandomAccessFile raf = new RandomAccessFile(attFile, "r")) {
            for (Map<AttField, String> m : list) {
                // Only ID, POS, LEN and NAME are read. A missing or non-numeric ID, POS or LEN
                // throws NumberFormatException, which the catch turns into one message that ends
                // the batch, so later entries are not checked.
                id = Integer.valueOf(m.get(AttField.ID));
                long pos = Long.valueOf(m.get(AttField.POS));
                long len = Long.valueOf(m.get(AttField.LEN));
                name = m.get(AttField.NAME);
                doCheck(attFile.getName(), raf, info, id, name, pos, len);
            }
        } catch (Exception e) {
            info.append(toAttInfo(attFile.getName(), id, name)+e.getMessage());
        }
        return info.toString();
    }

    /**
     * The file name is printed as StoreId and the record id as FileId.
     */
    private static String toAttInfo(String storeId,int id,String attName){
        return String.format("[StoreId:%s,FileId:%s,Name:%s]",storeId,id,attName);
    }

    /**
     * Appends one line to info for each problem and leaves it as it is when the entry is fine.
     */
    private static void doCheck(String fileName, RandomAccessFile raf, StringBuilder info, int id, String name, long pos, long len) throws IOException {
        byte[] headerBytes = new byte[AttachTool.FILE_BEGIN_BYTES.length];
        String attInfo = toAttInfo(fileName,id,name);

        // The 8 bytes at pos hold the length that AttOutputStream writes back on close, so the
        // marker starts at pos + 8.
        raf.seek(pos + 8L);
        raf.read(headerBytes);
        // The record is read back with AttachTool.read2Att and its id compared only when the
        // marker is found.
        if (ByteUtil.startWith(headerBytes, AttachTool.FILE_BEGIN_BYTES)) {
            AttBean att = AttachTool.read2Att(raf, pos, id);
            if (id != att.getId()) {
                info.append(String.format("%sid不相等[%d,%d]", attInfo, id, att.getId())).append("\n");
            }
        } else {
            info.append(attInfo + "找不到头部标识").append("\n");
        }

        long nextFilePos = pos + len;
        // The end check runs only when bytes follow this attachment: with pos 0 and len 100, a
        // file of length 100 skips it, and a file of length 300 reads from offset 100.
        if (raf.length() > nextFilePos) {
            //简单判断下一个附件的文件头是否正确
            //先获取到8字节+头部的长度，再判断尾部是否为头部标识
            //这场检测能把id的影响去除
            raf.seek(nextFilePos);
            byte[] bytes = new byte[headerBytes.length + 8];
            raf.read(bytes);
            if (!ByteUtil.endWith(bytes, AttachTool.FILE_BEGIN_BYTES)) {
                info.append(attInfo + "文件长度或者下一个文件有问题").append("\n");
            }
        }
    }

    /**
     * 检查是否存在，附件头部的ID是否与数据表关联的是一致， 批量的方式
     * @param attFile 附件文件
     * @param list 检查列表，根据AttField定义
     * @return 检测信息，如果为空代表无问题,int:附件id,String:错误信息
     */
    public static Map<Integer,String> getAttInfoList(File attFile, List<Map<AttField, String>> list) throws Exception {
        int id=-1;
        String name=null;
        // Maps an attachment id to its problem text. Entries with no problem are left out, and a
        // repeated id keeps the last message.
        Map<Integer,String> map = new HashMap<>();
        try (RandomAccessFile raf = new RandomAccessFile(attFile, "r")) {
            for (Map<AttField, String> m : list) {
                id = Integer.valueOf(m.get(AttField.ID));
                long pos = Long.valueOf(m.get(AttField.POS));
                long len = Long.valueOf(m.get(AttField.LEN));
                name = m.get(AttField.NAME);
                Pair<Integer,String> pair = getCheckMap(attFile.getName(), raf, id, name, pos, len);
                if(pair!=null){
                    map.put(pair.getKey(),pair.getValue());
                }
            }
        } catch (Exception e) {
            // Any parse or IO failure is rethrown, so one bad entry stops the whole file instead
            // of producing a message.
            throw e;
        }
        return map;
    }

    /**
     * Runs the same checks as doCheck but collects the result for each entry on its own, returning
     * null when nothing was found.
     */
    private static Pair<Integer, String> getCheckMap(String fileName, RandomAccessFile raf, int id, String name, long pos, long len) throws Exception {
        try{
            byte[] headerBytes = new byte[AttachTool.FILE_BEGIN_BYTES.length];
            String attInfo = toAttInfo(fileName,id,name);

            raf.seek(pos + 8L);
            raf.read(headerBytes);
            StringBuilder info = new StringBuilder();
            if (ByteUtil.startWith(headerBytes, AttachTool.FILE_BEGIN_BYTES)) {
                AttBean att = AttachTool.read2Att(raf, pos, id);
                if (id != att.getId()) {
                    info.append(String.format("%sid不相等[%d,%d]", attInfo, id, att.getId())).append("\n");
                }
            } else {
                info.append(attInfo + "找不到头部标识").append("\n");
            }

            long nextFilePos = pos + len;
            if (raf.length() > nextFilePos) {
                //简单判断下一个附件的文件头是否正确
                //先获取到8字节+头部的长度，再判断尾部是否为头部标识
                //这场检测能把id的影响去除
                raf.seek(nextFilePos);
                byte[] bytes = new byte[headerBytes.length + 8];
                raf.read(bytes);
                if (!ByteUtil.endWith(bytes, AttachTool.FILE_BEGIN_BYTES)) {
                    info.append(attInfo + "文件长度或者下一个文件有问题").append("\n");
                }
            }
            String s = info.toString();
            Pair<Integer, String> pair =null;
            // A blank result means the entry passed, so null tells the caller to leave it out.
            if(StringUtils.isNotBlank(s)){
                pair =  Pair.of(id,s);
            }
            return pair;
        } catch (Exception e) {
            throw e;
        }
    }

    public static void main(String[] args) throws Exception {
        File jdbcFile = new File("E:\\tmp\\jdbc.json");
        File attDir = new File("E:\\tmp\\att2");
        String storeId ="3";

        // Three or more arguments replace the built-in defaults; with no arguments the defaults
        // are used.
        if(args.length >= 3){
            jdbcFile = new File(args[0]);
            attDir = new File(args[1]);
            storeId = args[2];
        }

        // Prints usage and a sample JDBC config when one or two arguments are given or either path
        // does not exist.
        if((args.length > 0 && args.length < 3) || !jdbcFile.exists() || !attDir.exists()){
            System.out.println("参数1:jdbc配置文件路径");
            System.out.println("参数2:附件文件夹");
            System.out.println("参数3:数据中存储中的store_id字段");
            System.out.println("{\r\n" +
                    "    \"lock_pass\": false,\r\n" +
                    "    \"id\": \"\",\r\n" +
                    "    \"type\": \"JDBC\",\r\n" +
                    "    \"is_safe_mode\": false,\r\n" +
                    "    \"conn_timeout_sec\": 18000,\r\n" +
                    "    \"use_ssh_tunnel\": true,\r\n" +
                    "    \"view\": \"USER\",\r\n" +
                    "    \"class\": \"org.postgresql.Driver\",\r\n" +
                    "    \"name\": \"pg14_dbcap\",\r\n" +
                    "    \"url\": \"jdbc:postgresql://localhost:5432/postgres\",\r\n" +
                    "    \"user\": \"dba\",\r\n" +
                    "    \"password\": \"XXXXXX\",\r\n" +
                    "    \"schema\": \"\",\r\n" +
                    "    \"sys\": false\r\n" +
                    " }");
            return;
        }
        String json = FileUtils.readFileToString(jdbcFile, "UTF-8");
        JdbcBean jdbc = new JdbcBean(Json.parse(json).asObject());
        Connection conn = ConnUtil.getConn(jdbc);
        // Each regular file in the folder is a storage file whose name is used as file_id in the
        // query, so its attach rows are checked against it.
        for (File file:attDir.listFiles()){
            if(!file.isDirectory()){
                System.out.println("开始分析---"+file.getAbsolutePath());
                List<Map<AttField, String>> list = SqlQueryUtil.selectStrMapList(conn,String.format("select * from attach where store_id=%s and file_id=%s",storeId,file.getName()),AttField.class);
                System.out.println("数据库记录个数"+list.size());
                // Prints each bad id with its messages, then the set of all bad ids.
                Map<Integer, String> map = AttCheckUtil.getAttInfoList(file, list);
                for (Map.Entry<Integer, String> p : map.entrySet()){
                    System.out.println(p.getKey()+"---"+p.getValue());
                }
                System.out.println("不合法的ID为---"+map.keySet());
            }
        }
        conn.close();
    }
}
