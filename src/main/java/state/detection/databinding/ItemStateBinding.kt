package state.detection.databinding

/** The state-detection row's views under their other name. */
typealias ItemStateBinding = databinding.ItemStateBinding
