List ContactsList
Button CallButton
