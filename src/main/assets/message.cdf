List MessageList
