/*
 * Masks a string by replacing the ASCII digits and letters between a kept head and tail with
 * random characters of the same kind. The random sequence is seeded from the seed and the value's
 * hash, so the same input and seed always give the same output.
 */
package com.hh.frame.mask;

import com.hh.frame.common.base.BuzType;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * 数据脱敏：保留首尾若干字符，中间的数字、字母换成同类的随机字符(同种子同输入结果相同)
 */
public class MaskTool {
	private int seed;
	private int keepHead;
	private int keepTail;

	/**
	 * @param type  业务类型，目前只有一种，都按上述规则处理
	 * @param param "首部保留数,尾部保留数"，如 "3,2"；为空时都为0
	 */
	public MaskTool(BuzType type, int seed, String param) {
		this.seed = seed;
		if (StringUtils.isNotBlank(param)) {
			String[] s = param.split(",");
			keepHead = Integer.parseInt(s[0].trim());
			// "3,2" keeps 3 head characters and 2 tail characters; "3" keeps 3 at the head and
			// none at the tail.
			keepTail = s.length > 1 ? Integer.parseInt(s[1].trim()) : 0;
		}
	}

	public String mask(String value) {
		if (value == null) {
			return null;
		}
		Random random = new Random(seed * 31L + value.hashCode());
		char[] cs = value.toCharArray();
		// For "ab1234cd" with "2,2", only "1234" is replaced. If head plus tail reach the length,
		// nothing changes, and any other character stays as it is.
		for (int i = keepHead; i < cs.length - keepTail; i++) {
			char c = cs[i];
			if (c >= '0' && c <= '9') {
				cs[i] = (char) ('0' + random.nextInt(10));
			} else if (c >= 'a' && c <= 'z') {
				cs[i] = (char) ('a' + random.nextInt(26));
			} else if (c >= 'A' && c <= 'Z') {
				cs[i] = (char) ('A' + random.nextInt(26));
			}
		}
		return new String(cs);
	}
}
