package cn.ralderia.shell.cmke.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A project being added: step 1 fills it and hands it to step 2 as the "step1Project" extra.
 */
public class CMProject implements Serializable {

	public String projectName = "";
	public String projectMiniContent = "";
	public String projectContent = "";
	public String voiceLink = "";
	public List memberItemList = new ArrayList();

	/**
	 * One team member row of step 1.
	 */
	public static class CMMemberItem implements Serializable {
		public String memberName = "";
		public String memberSkills = "";
		public String memberDesc = "";
		public String memberDescId = "";
	}
}
