/*
 * Pairs a preset name with its filter content; the nested PresetContent groups equipment, training
 * type and difficulty lists, three int flags and an optional duration range, each set once through
 * a constructor and read back through getters.
 */
package com.caldevik.app.model.user;

import com.caldevik.app.model.DurationRange;

public class UserPreset {
	private final String presset_name;
	private final PresetContent presset_content;

	public UserPreset(String name, PresetContent content) {
		presset_name = name;
		presset_content = content;
	}

	public String getpreset_name() {
		return presset_name;
	}

	public PresetContent getpreset_content() {
		return presset_content;
	}

	public static class PresetContent {
		private String[] equipment;
		private String[] training_types;
		private String[] difficulty_levels;
		private int favorite;
		private int no_done;
		private int only_downloaded;
		private DurationRange custom_duration_range;

		/**
		 * The arrays are kept as passed, not copied, so later changes the caller makes to them
		 * show through the getters.
		 */
		public PresetContent(String[] equipment, String[] training_types, String[] difficulty_levels, int favorite, int no_done, int only_downloaded, DurationRange custom_duration_range) {
			this.equipment = equipment;
			this.training_types = training_types;
			this.difficulty_levels = difficulty_levels;
			this.favorite = favorite;
			this.no_done = no_done;
			this.only_downloaded = only_downloaded;
			this.custom_duration_range = custom_duration_range;
		}

		public String[] getEquipment() {
			return equipment;
		}

		public String[] getTraining_types() {
			return training_types;
		}

		public String[] getDifficulty_levels() {
			return difficulty_levels;
		}

		public int getFavorite() {
			return favorite;
		}

		public int getNo_done() {
			return no_done;
		}

		public int getOnly_downloaded() {
			return only_downloaded;
		}

		public DurationRange getCustom_duration_range() {
			return custom_duration_range;
		}
	}
}
